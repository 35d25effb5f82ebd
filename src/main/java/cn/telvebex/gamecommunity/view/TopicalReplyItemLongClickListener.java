/*
 * Long-press handler for replies. The viewer's own reply, matched by pageId, gets a delete confirm
 * dialog whose OK button runs TopicalReplyDeleteConfirmListener. Anyone else's reply opens the
 * reply-to-comment screen, as a tap does.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicalReplyItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final TopicalReplyListView replyListView;

	TopicalReplyItemLongClickListener(TopicalReplyListView replyListView) {
		this.replyListView = replyListView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ReplyInfo reply = (ReplyInfo) parent
				.getItemAtPosition(position);
		if (reply == null) {
			// A null row item consumes the press without doing anything.
			return true;
		}
		if (replyListView.pageId.equals(reply.getUserId())) { // 回复是当前用户自己发布的
			CommonUtil.showConfirmDialog(
					replyListView.activity,
					replyListView.activity.getString(ResourceUtil
							.getStringId("gc_reply_confirm_delete")),
					new TopicalReplyDeleteConfirmListener(this, position), null);
		} else {
			replyListView.openReplyComment(reply);
			return true;
		}
		// This line is reached only after the dialog is shown, and it reports the press as not
		// consumed.
		return false;
	}

}
