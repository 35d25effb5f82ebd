/*
 * List accessor for UserInstallListResponse.installTypeList, registered under "installTypeList"
 * with InstallType as element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class InstallTypeListAccessor extends ListConverter{

	InstallTypeListAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((UserInstallListResponse) model).installTypeList;
	}

	/**
	 * Assigns the list reference directly; a null list leaves the field null.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((UserInstallListResponse) model).installTypeList = list;
	}
}
