/*
 * Routes every touch on the popup's view to TitlePopupMenu.handleTouch.
 */
package cn.telvebex.gamecommunity.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

	final TitlePopupMenu owner;

	PopupTouchListener(TitlePopupMenu titlePopupMenu) {
		owner = titlePopupMenu;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.handleTouch(v, event);
		// Returning true consumes the event, so the view's own touch handling does not see it.
		return true;
	}

}
