/*
 * Opens the compose screen from MessageView by launching CommunityChildActivity with the
 * MESSAGE_SEND view key. Unlike the session item, it is not started for a result.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class MessageViewSendClickListener implements View.OnClickListener {

    final MessageView owner;

    MessageViewSendClickListener(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
        intent.putExtra("viewKey", "MESSAGE_SEND");
        owner.activity.startActivity(intent);
    }

}
