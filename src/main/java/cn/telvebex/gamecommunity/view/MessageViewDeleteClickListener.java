/*
 * Confirm-button action for a MessageView delete. It passes the position captured at the long
 * press to MessageView.deleteMessage through the long-click listener's owner.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class MessageViewDeleteClickListener implements View.OnClickListener {

    final MessageViewItemLongClickListener owner;
    private final int position;

    MessageViewDeleteClickListener(MessageViewItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.owner.deleteMessage(position);
    }

}
