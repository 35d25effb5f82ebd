/*
 * Descriptor for RemindListResponse; createInstance returns a fresh instance with remindList null
 * and the Response fields at their defaults.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class RemindListResponseDescriptor extends EntityDescriptor{

	RemindListResponseDescriptor(Class cls, String name) {
		super(cls, name);
	}

	@Override
	public BaseModel createInstance() {
		return new RemindListResponse();
	}

}
