/*
 * Cancel action for the topic release screen: it empties the content box, then closes the hosting
 * activity without calling setResult here.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class CommentClearClickListener implements View.OnClickListener {

	final TopicalReleaseView releaseView;

	CommentClearClickListener(TopicalReleaseView releaseView) {
		this.releaseView = releaseView;
	}

	@Override
	public void onClick(View v) {
		releaseView.contentEdit.setText("");
		releaseView.activity.finish();
	}
}
