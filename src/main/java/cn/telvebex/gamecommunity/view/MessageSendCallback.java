/*
 * Finishes a send started by MessageSendButtonClickListener. Both replies hide the progress,
 * enable the send button again and show the text. onError also closes the hosting activity.
 */
package cn.telvebex.gamecommunity.view;

import android.widget.Button;

import cn.telvebex.gamecommunity.api2.ErrorCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageSendCallback extends ErrorCallback {

    final MessageSendButtonClickListener owner;
    private final Button button;

    MessageSendCallback(MessageSendButtonClickListener owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onMessage(String result) {
        button.setEnabled(true);
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(owner.owner.activity, result);
    }

    @Override
    public void onError(String result) {
        CommonUtil.dismissProgress();
        button.setEnabled(true);
        CommonUtil.showToastMessage(owner.owner.activity, result);
        // After this the compose screen is gone, so nothing further may touch its views.
        owner.owner.activity.finish();
    }

}
