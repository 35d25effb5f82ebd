/*
 * Int accessor for Response.status, registered under "status"; the cast to Response lets it serve
 * any subclass instance.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.IntConverter;

class StatusAccessor extends IntConverter{

	@Override
	public int getInt(BaseModel model) {
		return ((Response) model).status;
	}

	@Override
	public void setInt(BaseModel model, int value) {
		((Response) model).status = value;
	}
	

}
