/*
 * Descriptor whose createInstance returns a new ModuleList with module null until ModuleAccessor
 * sets it.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class ModuleListDescriptor extends EntityDescriptor{

	ModuleListDescriptor(Class cls, String name) {
		super(cls, name);
	}

	@Override
	public BaseModel createInstance() {
		return new ModuleList();
	}

}
