/*
 * Descriptor for ReplyTopicalResponse; createInstance returns a fresh instance whose replyTopical
 * is null until ReplyTopicalAccessor sets it.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class ReplyTopicalResponseDescriptor extends EntityDescriptor{

	ReplyTopicalResponseDescriptor(Class cls, String name) {
		super(cls, name);
	}

	@Override
	public BaseModel createInstance() {
		return new ReplyTopicalResponse();
	}

}
