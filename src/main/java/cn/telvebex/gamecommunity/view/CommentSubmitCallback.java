/*
 * Receives the outcome of a topic release started by CommentSubmitClickListener. Both paths hide
 * the progress dialog and re-enable the submit button that the listener disabled.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.MessageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class CommentSubmitCallback extends MessageCallback {

	final CommentSubmitClickListener parent;

	CommentSubmitCallback(CommentSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onMessage(String message) {
		CommonUtil.showToastMessage(parent.releaseView.activity, message);
		CommonUtil.dismissProgress();
		parent.releaseView.submitButton.setEnabled(true);
	}

	@Override
	public void onSuccess(String message) {
		CommonUtil.dismissProgress();
		parent.releaseView.submitButton.setEnabled(true);
		CommonUtil.showToastMessage(parent.releaseView.activity, message);
		// Result code 5 is what the launching screen sees in onActivityResult;
		// TopicReleaseClickListener also starts this screen with request code 5.
		parent.releaseView.activity.setResult(5);
		parent.releaseView.activity.finish();
	}
}
