/*
 * Descriptor whose createInstance returns a new AchievementListResponse, the model type
 * ListPayloadAccessor reads and writes.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class ListPayloadDescriptor extends EntityDescriptor{

	ListPayloadDescriptor(Class cls, String name) {
		super(cls, name);
	}

	@Override
	public BaseModel createInstance() {
		return new AchievementListResponse();
	}
}
