/*
 * Result callback for the share submit started by ShareAuthClickListener, where both outcomes just
 * show the given message as a toast. The toast uses the dialog's context because the dialog itself
 * is already dismissed when the submit starts.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ShareAuthCallback extends ErrorCallback {

    final ShareAuthClickListener clickListener;

    ShareAuthCallback(ShareAuthClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(clickListener.dialog.context,message);
    }

    @Override
    public void onError(String message) {
        CommonUtil.showToastMessage(clickListener.dialog.context,message);
    }

}
