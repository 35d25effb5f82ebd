/*
 * Checks and sends the message composed in MessageSendView. The recipient text and the content are
 * read into the owner's fields, and each must contain at least one non-blank character. Only then
 * is the button disabled, progress shown and the send request issued.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.telvebex.gamecommunity.api2.Message2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class MessageSendButtonClickListener implements View.OnClickListener {

    final MessageSendView owner;
    private final Button button;

    MessageSendButtonClickListener(MessageSendView owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        owner.userName = owner.recipientInput.getText().toString();
        // The trim check rejects whitespace-only input: "   " passes the first isEmpty test, but
        // becomes empty after trim and is refused.
        if (TextUtils.isEmpty(owner.userName) || TextUtils.isEmpty(owner.userName.trim())) {
            CommonUtil.showShortToast(owner.activity, ResourceUtil.getStringId("gc_message_alert_need_select_receiver"));
            return;
        }
        // Content is read only after the recipient passes, so a blank recipient leaves
        // messageContent unchanged.
        owner.messageContent = owner.contentInput.getText().toString();
        if (TextUtils.isEmpty(owner.messageContent) || TextUtils.isEmpty(owner.messageContent.trim())) {
            CommonUtil.showShortToast(owner.activity, ResourceUtil.getStringId("gc_message_alert_need_content"));
            return;
        }
        // The button is disabled so a second tap cannot send again while the request runs;
        // MessageSendCallback enables it again on either reply.
        button.setEnabled(false);
        CommonUtil.showProgress(owner.context, ResourceUtil.getStringId("gc_message_sending"));
        Message2.sendMessage(owner.userId, owner.messageContent, new MessageSendCallback(this, button));
    }

}
