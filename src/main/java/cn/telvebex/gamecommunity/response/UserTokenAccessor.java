/*
 * Reference accessor for UserTokenResponse.userToken, registered under "userToken" with UserToken
 * as the target class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.UserToken;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class UserTokenAccessor extends ReferenceConverter{

	UserTokenAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		return ((UserTokenResponse) model).userToken;
	}

	/**
	 * The cast throws ClassCastException unless the value is a UserToken or null.
	 */
	@Override
	public void setValue(BaseModel model, BaseModel user) {
		((UserTokenResponse) model).userToken = (UserToken) user;
	}

}
