/*
 * Confirm-button action for deleting a session message. It forwards the position captured at the
 * long press to MessageSessionListView.deleteMessage through the long-click listener's owner.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class MessageSessionDeleteClickListener implements View.OnClickListener {

    final MessageSessionListLongClickListener owner;
    private final int position;

    MessageSessionDeleteClickListener(MessageSessionListLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.owner.deleteMessage(position);
    }

}
