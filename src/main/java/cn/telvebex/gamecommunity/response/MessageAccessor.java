/*
 * String accessor for Response.message, registered under "message"; the cast to Response lets it
 * serve any subclass instance.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.StringConverter;

class MessageAccessor extends StringConverter{

	@Override
	public String getString(BaseModel model) {
		return ((Response) model).message;
	}

	@Override
	public void setString(BaseModel model, String value) {
		((Response) model).message = value;
	}

}
