/*
 * Receives loaded reminders for a RemindDialog, replaces its items, and posts a message so the
 * dialog's handler refreshes the view.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.RemindCallback;

import java.util.List;

class ListLoadCallback extends RemindCallback {
    final RemindDialog owner;

    ListLoadCallback(RemindDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onLoaded(List reminds) {
        // Null or empty results leave the current items untouched and post no refresh.
        if (reminds == null || reminds.size() == 0)
            return;
        owner.items.clear();
        owner.items.addAll(reminds);
        owner.handler.sendEmptyMessage(0);
    }
}
