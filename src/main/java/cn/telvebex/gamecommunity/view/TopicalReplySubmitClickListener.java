/*
 * Posts a top-level reply typed into the reply list's input box. Blank or whitespace-only text
 * only shows a toast. Otherwise the button is disabled, progress is shown, and
 * ReplyInfo.submitReply is called with the topic id.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicalReplySubmitClickListener implements View.OnClickListener {

	final TopicalReplyListView replyListView;

	private final Button submitButton;

	TopicalReplySubmitClickListener(TopicalReplyListView replyListView,
			Button submitButton) {
		this.replyListView = replyListView;
		this.submitButton = submitButton;
	}

	@Override
	public void onClick(View v) {
		String content = replyListView.replyEdit.getText()
				.toString();
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
			CommonUtil.showShortToast(replyListView.activity, ResourceUtil
					.getStringId("gc_reply_need_content"));
		} else {
			// The button stays disabled until TopicalReplySubmitCallback re-enables it, which
			// blocks repeat posts.
			submitButton.setEnabled(false);
			CommonUtil.showProgress(replyListView.context, ResourceUtil
					.getStringId("gc_processing"));
			// In the second argument ReplySubmitClickListener passes the id of the reply being
			// answered; here a fixed "0" is sent.
			ReplyInfo.submitReply(replyListView.topicalId, "0", content,
					new TopicalReplySubmitCallback(this, submitButton));
		}
	}
}
