/*
 * Handles the result of a reply posted from the reply list itself. Both paths hide the progress
 * dialog and re-enable the submit button. Success also clears the input box and calls load on the
 * list view so the new reply can appear.
 */
package cn.telvebex.gamecommunity.view;

import android.widget.Button;

import cn.telvebex.gamecommunity.api2.ReplyResultCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class TopicalReplySubmitCallback extends ReplyResultCallback {

	final TopicalReplySubmitClickListener parent;

	private final Button submitButton;

	TopicalReplySubmitCallback(TopicalReplySubmitClickListener parent, Button submitButton) {
		this.parent = parent;
		this.submitButton = submitButton;
	}

	@Override
	public void onMessage(String message) {
		CommonUtil.showToastMessage(parent.replyListView.activity, message);
		CommonUtil.dismissProgress();
		submitButton.setEnabled(true);
	}

	@Override
	public void onSuccess(String message) {
		CommonUtil.dismissProgress();
		submitButton.setEnabled(true);
		parent.replyListView.replyEdit.setText("");
		CommonUtil.showToastMessage(parent.replyListView.activity, message);
		parent.replyListView.load();
	}
}
