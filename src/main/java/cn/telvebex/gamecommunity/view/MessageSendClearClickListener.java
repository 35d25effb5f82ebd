/*
 * Clears the message content field of MessageSendView on click and leaves the recipient field as
 * it is.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class MessageSendClearClickListener implements View.OnClickListener {

    final MessageSendView owner;

    MessageSendClearClickListener(MessageSendView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.contentInput.setText("");
    }

}
