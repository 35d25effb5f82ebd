/*
 * List accessor for ReplyTopicalListResponse.replyTopicals, registered under "replyTopicals" with
 * ReplyInfo as the element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ReplyTopicalsAccessor extends ListConverter{

	ReplyTopicalsAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((ReplyTopicalListResponse) model).replyTopicals;
	}

	/**
	 * Keeps the given list reference, which getReplyTopicals then returns.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((ReplyTopicalListResponse) model).replyTopicals = list;
	}
}
