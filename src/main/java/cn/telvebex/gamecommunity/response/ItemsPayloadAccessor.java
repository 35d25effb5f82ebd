/*
 * List accessor that reads and writes the moduleList field of a ProductModuleResponse model.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ItemsPayloadAccessor extends ListConverter{

	ItemsPayloadAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		// Any other model type makes this cast throw ClassCastException.
		return ((ProductModuleResponse) model).moduleList;
	}

	@Override
	public void writeList(BaseModel model, List list) {
		((ProductModuleResponse) model).moduleList = list;
	}
}
