/*
 * On click, sends the reply typed into MessageSessionListView by calling its sendReply.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class MessageSessionListRefreshClickListener implements View.OnClickListener {

    final MessageSessionListView owner;

    MessageSessionListRefreshClickListener(MessageSessionListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.sendReply();
    }

}
