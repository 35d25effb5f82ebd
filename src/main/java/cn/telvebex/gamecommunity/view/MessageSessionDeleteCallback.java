/*
 * Completes the deletion of one message in the session list. Both replies hide progress and show
 * the text. On success it removes the entry at the captured position, refreshes the adapter and
 * sets result code 2 on the activity for its caller.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.StringCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageSessionDeleteCallback extends StringCallback {

    final MessageSessionListView owner;
    private final int position;

    MessageSessionDeleteCallback(MessageSessionListView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onMessage(String result) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(owner.activity, result);
    }

    @Override
    public void onResult(String result) {
        CommonUtil.dismissProgress();
        // remove(int) drops by index, so position must still match the list as it was when the
        // confirm dialog opened.
        owner.messages.remove(position);
        owner.messageAdapter.notifyDataSetChanged();
        CommonUtil.showToastMessage(owner.activity, result);
        owner.activity.setResult(2);
    }

}
