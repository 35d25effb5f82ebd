/*
 * List accessor for SynInstallListResponse.synInstallList, registered under "synInstallList" with
 * SynInstallData as the element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class SynInstallListAccessor extends ListConverter{

	SynInstallListAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((SynInstallListResponse) model).synInstallList;
	}

	/**
	 * Stores the list reference directly, so getSynInstallList returns the same list.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((SynInstallListResponse) model).synInstallList = list;
	}
}
