/*
 * Reads and writes the achievement field of an AchievementResponse;
 * AchievementResponse.createDescriptor registers it under "achievement".
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class AchievementAccessor extends ReferenceConverter{

	AchievementAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		// The cast throws ClassCastException if model is not an AchievementResponse.
		return ((AchievementResponse) model).achievement;
	}

	/**
	 * Casting value to Achievement throws ClassCastException for any other non-null model; null
	 * passes through.
	 */
	@Override
	public void setValue(BaseModel model, BaseModel value) {
		((AchievementResponse) model).achievement = (Achievement) value;
	}
}
