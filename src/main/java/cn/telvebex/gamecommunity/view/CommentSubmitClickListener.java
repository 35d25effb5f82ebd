/*
 * Validates and submits the text of the topic release screen. Blank or whitespace-only input only
 * shows a toast. Otherwise the button is disabled and a progress dialog is shown before
 * TopicalData.releaseTopical is called, and CommentSubmitCallback undoes both when the answer
 * arrives.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class CommentSubmitClickListener implements View.OnClickListener {

	final TopicalReleaseView releaseView;

	CommentSubmitClickListener(TopicalReleaseView releaseView) {
		this.releaseView = releaseView;
	}

	@Override
	public void onClick(View v) {
		// The text is kept in releaseView.draft, so the screen holds the last content it tried to
		// send.
		releaseView.draft = releaseView.contentEdit.getText()
				.toString();
		if (TextUtils.isEmpty(releaseView.draft)
				|| TextUtils.isEmpty(releaseView.draft.trim())) {
			CommonUtil.showShortToast(releaseView.activity, ResourceUtil
					.getStringId("gc_comment_need_content"));
		} else {
			// Disabling the button first stops a second tap from sending a duplicate topic while
			// the request is pending.
			releaseView.submitButton.setEnabled(false);
			CommonUtil.showProgress(releaseView.context,
					ResourceUtil.getStringId("gc_processing"));
			TopicalData.releaseTopical(null, releaseView.draft, new CommentSubmitCallback(this));
		}
	}

}
