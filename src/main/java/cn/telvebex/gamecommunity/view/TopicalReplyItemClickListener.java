/*
 * Opens the reply-to-comment screen for a tapped reply in a topic's reply list.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.ReplyInfo;

class TopicalReplyItemClickListener implements AdapterView.OnItemClickListener {

	final TopicalReplyListView replyListView;

	TopicalReplyItemClickListener(TopicalReplyListView replyListView) {
		this.replyListView = replyListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ReplyInfo reply = (ReplyInfo) parent
				.getItemAtPosition(position);
		// Null rows and the viewer's own replies are skipped, found by comparing pageId with the
		// reply's user id. Own replies get a delete dialog on long press instead.
		if (reply != null
				&& !replyListView.pageId.equals(reply.getUserId())) {
			replyListView.openReplyComment(reply);
		}
	}

}
