/*
 * Reference accessor for the module field of ModuleList, registered under "module" with Module as
 * the target class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class ModuleAccessor extends ReferenceConverter{

	ModuleAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		return ((ModuleList) model).module;
	}

	/**
	 * Casting value to Module throws ClassCastException for any other non-null model; null passes
	 * through.
	 */
	@Override
	public void setValue(BaseModel model, BaseModel value) {
		((ModuleList) model).module = (Module) value;
	}
}
