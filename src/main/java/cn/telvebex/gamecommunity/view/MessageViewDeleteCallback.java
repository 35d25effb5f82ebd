/*
 * Completes deleting a message from MessageView's session list. Both replies hide progress and
 * show the text. Success removes the entry at the captured index from myMessages and refreshes
 * myAdapter.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.StringCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageViewDeleteCallback extends StringCallback {

    final MessageView owner;
    private final int position;

    MessageViewDeleteCallback(MessageView owner, int position) {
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
        // Removal is by index, so position must still refer to the entry that was long-pressed.
        owner.myMessages.remove(position);
        owner.myAdapter.notifyDataSetChanged();
        CommonUtil.showToastMessage(owner.activity, result);
    }

}
