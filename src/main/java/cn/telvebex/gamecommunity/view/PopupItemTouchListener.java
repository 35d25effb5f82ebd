/*
 * Forwards every touch on a popup menu item to TitlePopupMenu.handleTouch and consumes it, so
 * clicks come only from that handler.
 */
package cn.telvebex.gamecommunity.view;

import android.view.MotionEvent;
import android.view.View;

class PopupItemTouchListener implements View.OnTouchListener {

    final TitlePopupMenu popup;

    PopupItemTouchListener(TitlePopupMenu popup) {
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        popup.handleTouch(v,event);
        return true;// 消耗掉事件，点击由handleTouch触发
    }

}
