/*
 * List accessor for RemindListResponse.remindList; both methods cast the model, so another model
 * type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class RemindListResponseAccessor extends ListConverter{

	RemindListResponseAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((RemindListResponse) model).remindList;
	}

	/**
	 * Stores the reference itself rather than a copy.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((RemindListResponse) model).remindList = list;
	}
}
