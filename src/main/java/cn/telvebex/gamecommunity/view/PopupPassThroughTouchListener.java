/*
 * Touch interceptor for the popup window that consumes nothing by returning false, so every event
 * goes on to the popup's normal handling.
 */
package cn.telvebex.gamecommunity.view;

import android.view.MotionEvent;
import android.view.View;

class PopupPassThroughTouchListener implements View.OnTouchListener {

    final TitlePopupMenu popup;

    PopupPassThroughTouchListener(TitlePopupMenu popup) {
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
