/*
 * Reference accessor for UserResponse.user, registered under "user" with User as the target class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class UserAccessor extends ReferenceConverter{

	UserAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		return ((UserResponse) model).user;
	}

	/**
	 * Casting the value to User throws ClassCastException for any other non-null model.
	 */
	@Override
	public void setValue(BaseModel mode, BaseModel user) {
		((UserResponse) mode).user = (User) user;
	}
}
