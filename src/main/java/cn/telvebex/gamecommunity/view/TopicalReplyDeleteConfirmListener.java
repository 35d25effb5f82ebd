/*
 * Confirm-button handler for deleting a reply: it passes the position captured at long press to
 * TopicalReplyListView.deleteReply.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TopicalReplyDeleteConfirmListener implements View.OnClickListener {

	final TopicalReplyItemLongClickListener parent;

	/**
	 * This is fixed when the dialog opens, so list changes made before confirming are not
	 * reflected.
	 */
	private final int position;

	TopicalReplyDeleteConfirmListener(
			TopicalReplyItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		parent.replyListView.deleteReply(position);
	}
}
