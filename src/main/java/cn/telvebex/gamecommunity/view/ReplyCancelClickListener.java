/*
 * Cancel action for the reply-to-comment screen: it clears the reply box and closes its activity,
 * with no result set here.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ReplyCancelClickListener implements View.OnClickListener {

	final TopicalOfReplyCommentView replyCommentView;

	ReplyCancelClickListener(TopicalOfReplyCommentView replyCommentView) {
		this.replyCommentView = replyCommentView;
	}

	@Override
	public void onClick(View v) {
		replyCommentView.replyEdit.setText("");
		replyCommentView.activity.finish();
	}
}
