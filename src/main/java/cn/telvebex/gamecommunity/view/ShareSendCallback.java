/*
 * Result callback for ShareSendClickListener's share request. Both paths close the global progress
 * dialog, re-enable the send button that was disabled on click, and toast the message.
 */
package cn.telvebex.gamecommunity.view;

import android.widget.Button;

import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ShareSendCallback extends ErrorCallback {

    final ShareSendClickListener sendListener;

    private final Button button;

    ShareSendCallback(ShareSendClickListener sendListener,Button button) {
        this.sendListener = sendListener;
        this.button = button;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.dismissProgress();
        // Re-enabling here lets the user retry, and the typed recipients and content are kept on
        // this path.
        button.setEnabled(true);
        CommonUtil.showToastMessage(sendListener.view.activity,message);
    }

    @Override
    public void onError(String message) {
        CommonUtil.dismissProgress();
        button.setEnabled(true);
        // This path also empties the recipient and content fields.
        sendListener.view.shareToEdit.setText("");
        sendListener.view.shareContentEdit.setText("");
        CommonUtil.showToastMessage(sendListener.view.activity,message);
    }

}
