/*
 * Reference accessor for RemindResponse.remind, registered under "remind" with Remind as the
 * target class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.Remind;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class RemindAccessor extends ReferenceConverter{

	RemindAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		return ((RemindResponse) model).remind;
	}

	/**
	 * The value cast throws ClassCastException unless the value is a Remind or null.
	 */
	@Override
	public void setValue(BaseModel model, BaseModel value) {
		((RemindResponse) model).remind = (Remind) value;
	}
}
