/*
 * Applies the answer to deleting one reply from TopicalReplyListView. The reply object is fetched
 * at construction, so success removes that object even if positions shift while the request runs.
 * Failure only shows a prefixed toast.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.ReplyDeleteResultCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicalReplyDeleteCallback extends ReplyDeleteResultCallback {

	final TopicalReplyListView replyListView;

	private final Object reply;

	TopicalReplyDeleteCallback(TopicalReplyListView replyListView, int position) {
		this.replyListView = replyListView;
		// position must be a valid index into replies when this is built, or get throws.
		this.reply = replyListView.replies.get(position);
	}

	@Override
	public void onMessage(String message) {
		CommonUtil
				.showToastMessage(
						replyListView.activity,
						replyListView.activity.getString(ResourceUtil
								.getStringId("gc_topical_delete_failed"))
								+ message);
	}

	@Override
	public void onSuccess(String message) {
		// Removes the reply captured at long press. totalCount is not adjusted here.
		replyListView.replies.remove(reply);
		replyListView.adapter.notifyDataSetChanged();
		CommonUtil.showToastMessage(replyListView.activity, message);
	}

}
