/*
 * Reference accessor for ReplyTopicalResponse.replyTopical, registered under "replyTopical" with
 * ReplyInfo as the target class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class ReplyTopicalAccessor extends ReferenceConverter{

	ReplyTopicalAccessor(Class cls) {
		super(cls);
	}

	@Override
	public BaseModel getValue(BaseModel model) {
		return ((ReplyTopicalResponse) model).replyTopical;
	}

	/**
	 * Casting to ReplyInfo throws ClassCastException for any other non-null model; null passes
	 * through.
	 */
	@Override
	public void setValue(BaseModel model, BaseModel value) {
		((ReplyTopicalResponse) model).replyTopical = (ReplyInfo) value;
	}
}
