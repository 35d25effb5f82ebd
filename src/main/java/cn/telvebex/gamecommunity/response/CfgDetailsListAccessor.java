/*
 * List accessor for the cfgDetailsList field of UserCfgDetailsResponse, registered under
 * "cfgDetailsList" with ConfigDetails as element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class CfgDetailsListAccessor extends ListConverter{

	CfgDetailsListAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((UserCfgDetailsResponse) model).cfgDetailsList;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through
	 * getCfgDetailsList.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((UserCfgDetailsResponse) model).cfgDetailsList = list;
	}
}
