/*
 * Handles a tap on the popup's switch-account entry by closing the popup if it is open, then
 * opening CommunityChildActivity with the "USER_LOGIN" view key.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class PopupLoginClickListener implements View.OnClickListener {

    final TitlePopupMenu popup;

    PopupLoginClickListener(TitlePopupMenu popup) {
        this.popup = popup;
    }

    public void onClick(View v) {
        // Dismissing first keeps the popup from staying on screen behind the new activity.
        if (popup.popupWindow.isShowing()) {
            popup.popupWindow.dismiss();
        }
        //切换账号（登录）
        Intent intent = new Intent(popup.context,CommunityChildActivity.class);
        intent.putExtra("viewKey", "USER_LOGIN");
        popup.context.startActivity(intent);
    }

}
