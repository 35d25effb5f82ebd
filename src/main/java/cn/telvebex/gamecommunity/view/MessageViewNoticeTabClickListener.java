/*
 * Switches MessageView to the notice tab. It sets index 1, binds systemAdapter with group counts
 * hidden, clears the other adapter's bitmap cache, then loads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class MessageViewNoticeTabClickListener implements View.OnClickListener {

    final MessageView owner;

    MessageViewNoticeTabClickListener(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The index is set first so the page callbacks that follow treat the notice tab as the one
        // shown.
        owner.setTabIndex(1);
        owner.systemAdapter.setMessages(owner.systemMessages);
        owner.systemAdapter.setShowGroupCount(false);
        owner.messageList.setAdapter(owner.systemAdapter);
        owner.myAdapter.clearBitmapCache();
        owner.load();
    }

}
