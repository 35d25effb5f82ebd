/*
 * Switches MessageView to the session tab. It sets index 0, binds myAdapter with group counts
 * shown, clears the notice adapter's bitmap cache, then loads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class MessageViewSessionTabClickListener implements View.OnClickListener {

    final MessageView owner;

    MessageViewSessionTabClickListener(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setTabIndex(0);
        owner.myAdapter.setMessages(owner.myMessages);
        owner.myAdapter.setShowGroupCount(true);
        owner.messageList.setAdapter(owner.myAdapter);
        owner.systemAdapter.clearBitmapCache();
        owner.load();
    }

}
