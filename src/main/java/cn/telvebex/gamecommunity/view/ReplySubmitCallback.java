/*
 * Handles the server's answer to a reply posted from the reply-to-comment screen. Both outcomes
 * hide the progress dialog and re-enable the submit button, and only success closes the screen.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.widget.Button;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.ReplyResultCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ReplySubmitCallback extends ReplyResultCallback {
	final ReplySubmitClickListener parent;

	/**
	 * This is the button ReplySubmitClickListener disabled before sending, kept here so it can be
	 * re-enabled.
	 */
	private final Button submitButton;

	ReplySubmitCallback(ReplySubmitClickListener parent,
			Button submitButton) {
		this.parent = parent;
		this.submitButton = submitButton;
	}

	@Override
	public void onMessage(String message) {
		CommonUtil.showToastMessage(parent.replyCommentView.activity,
				message);
		CommonUtil.dismissProgress();
		submitButton.setEnabled(true);
	}

	@Override
	public void onSuccess(String message) {
		CommonUtil.dismissProgress();
		submitButton.setEnabled(true);
		CommonUtil.showToastMessage(parent.replyCommentView.activity,
				message);
		// The intent carries viewKey TOPIC_REPLY_LIST, the same extra key
		// TopicReleaseClickListener uses to choose a CommunityChildActivity view. It is returned
		// with result code 14.
		Intent intent = new Intent(parent.replyCommentView.activity,
				CommunityChildActivity.class);
		intent.putExtra("viewKey", "TOPIC_REPLY_LIST");
		parent.replyCommentView.activity.setResult(14, intent);
		parent.replyCommentView.activity.finish();
	}
}
