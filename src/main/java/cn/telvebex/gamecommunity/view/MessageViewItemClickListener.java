/*
 * Opens a message session when a message on MessageView's tab 0 is tapped. It passes the sender's
 * id and name and starts CommunityChildActivity for a result under request code 12.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Message2;

class MessageViewItemClickListener implements AdapterView.OnItemClickListener {

    final MessageView owner;

    MessageViewItemClickListener(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message2 msg = (Message2) parent.getItemAtPosition(position);
        // Taps on any other tab, or on a null item, do nothing.
        if (msg != null && owner.getTabIndex() == 0) {
            Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
            intent.putExtra("viewKey", "MESSAGE_SESSION");
            intent.putExtra("messagefromId", msg.getSenderUid());
            intent.putExtra("messageFrom", msg.getSenderName());
            owner.activity.startActivityForResult(intent, 12);
        }
    }

}
