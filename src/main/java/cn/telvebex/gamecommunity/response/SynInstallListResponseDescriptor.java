/*
 * Descriptor for SynInstallListResponse; createInstance returns a fresh instance with
 * synInstallList null until its accessor writes it.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class SynInstallListResponseDescriptor extends EntityDescriptor{

	SynInstallListResponseDescriptor(Class cls, String name) {
		super(cls, name);
	}

	@Override
	public BaseModel createInstance() {
		return new SynInstallListResponse();
	}
}
