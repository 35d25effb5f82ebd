/*
 * Send button handler for the share screen. It checks that recipients are chosen and content is
 * typed, showing a short toast for the first one missing, and then sends the share with
 * GameInfo.shareGame.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ShareSendClickListener implements View.OnClickListener {

    final ShareCreateView view;

    private final Button button;

    ShareSendClickListener(ShareCreateView view,Button button) {
        this.view = view;
        this.button = button;
    }

    public void onClick(View v) {
        // Recipients are checked before content, so a tap shows at most one toast.
        if(TextUtils.isEmpty(view.userIds)) {
            CommonUtil.showShortToast(view.activity,ResourceUtil.getStringId("gc_share_to_is_not_null"));
        }
        else if(TextUtils.isEmpty(view.shareContentEdit.getText().toString())) {
            CommonUtil.showShortToast(view.activity,ResourceUtil.getStringId("gc_share_content_is_not_null"));
        }
        else {
            // ShareSendCallback turns the button back on for both results.
            button.setEnabled(false);// 防止用户发送多次
            CommonUtil.showProgress(view.context,ResourceUtil.getStringId("gc_share_sending"));
            GameInfo.shareGame(view.gameId,view.userIds,view.shareContentEdit.getText().toString(),new ShareSendCallback(this,button));
        }
    }

}
