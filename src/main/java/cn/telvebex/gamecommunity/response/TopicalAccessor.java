/*
 * Reference accessor for the topical field of ReplyTopicalListResponse, registered under "topical"
 * with TopicalData as the target class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class TopicalAccessor extends ReferenceConverter{

	TopicalAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		return ((ReplyTopicalListResponse) model).topical;
	}

	/**
	 * Throws ClassCastException unless the value is a TopicalData or null.
	 */
	@Override
	public void setValue(BaseModel model, BaseModel value) {
		((ReplyTopicalListResponse) model).topical = (TopicalData) value;
	}

}
