/*
 * Handles the result of sending a reply from MessageSessionListView. Both replies hide progress,
 * show the text and enable the reply button again. onError also empties the reply field and
 * reloads the list through refresh.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.ErrorCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageSessionListCallback extends ErrorCallback {

    final MessageSessionListView owner;

    MessageSessionListCallback(MessageSessionListView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String result) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(owner.activity, result);
        owner.replyButton.setEnabled(true);
    }

    @Override
    public void onError(String result) {
        CommonUtil.dismissProgress();
        owner.replyButton.setEnabled(true);
        owner.replyInput.setText("");
        owner.refresh();
        CommonUtil.showToastMessage(owner.activity, result);
    }

}
