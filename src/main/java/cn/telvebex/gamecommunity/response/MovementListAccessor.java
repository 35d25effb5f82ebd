/*
 * List accessor for MovementListResponse.movements, registered under "movements" with Movement as
 * the element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class MovementListAccessor extends ListConverter{

	MovementListAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((MovementListResponse) model).movements;
	}

	/**
	 * Keeps the given list reference, so getMovements returns that same list.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((MovementListResponse) model).movements = list;
	}
}
