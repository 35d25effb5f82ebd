/*
 * Submits a reply to a specific reply within a topic. It reads the typed text and rejects blank
 * input with a toast. Otherwise it disables the button, shows progress and calls
 * ReplyInfo.submitReply with the topic id, the id of the reply being answered and the content.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ReplySubmitClickListener implements View.OnClickListener {

	final TopicalOfReplyCommentView replyCommentView;

	private final Button submitButton;

	ReplySubmitClickListener(TopicalOfReplyCommentView replyCommentView,
			Button submitButton) {
		this.replyCommentView = replyCommentView;
		this.submitButton = submitButton;
	}

	@Override
	public void onClick(View v) {
		// The typed text is stored in replyCommentView.hint rather than in a local variable.
		replyCommentView.hint = replyCommentView.replyEdit.getText()
				.toString();
		// The box's hint is placed before the typed text, so a hint "Reply to A:" and typed "hi"
		// are sent as "Reply to A:hi". The emptiness check below tests only the typed part.
		String content = "" + replyCommentView.replyEdit.getHint()
				+ replyCommentView.hint;
		if (TextUtils.isEmpty(replyCommentView.hint)
				|| TextUtils.isEmpty(replyCommentView.hint.trim())) {
			CommonUtil.showShortToast(replyCommentView.activity, ResourceUtil
					.getStringId("gc_reply_need_content"));
		} else {
			// The button stays disabled until ReplySubmitCallback re-enables it, which blocks
			// repeat posts while the request runs.
			submitButton.setEnabled(false);
			CommonUtil.showProgress(replyCommentView.context, ResourceUtil
					.getStringId("gc_processing"));
			ReplyInfo.submitReply(replyCommentView.topicalId,
					replyCommentView.replyTopicalId, content,
					new ReplySubmitCallback(this, submitButton));
		}
	}

}
