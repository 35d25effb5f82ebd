/*
 * Every message, whatever its what value, makes the owning RemindDialog refresh; ListLoadCallback
 * posts here once its items are replaced.
 */
package cn.telvebex.gamecommunity.view;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final RemindDialog owner;

    RefreshHandler(RemindDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        owner.refresh();
    }
}
