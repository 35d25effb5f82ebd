package cn.telvebex.gamecommunity.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * handles the touch event to give the click action a press in feedback
 *
 */
class PopupTouchListener implements View.OnTouchListener {

    final PopupAdapter adapter;

    /**
     * constructor
     * @param popupAdapter adapter the current listener is added to
     */
    PopupTouchListener(final PopupAdapter popupAdapter) {
        this.adapter = popupAdapter;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        // Cyan while pressed and transparent on release or cancel. ACTION_UP calls performClick so
        // the click listener still runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // remove long press feedback and call click action
                v.setBackgroundColor(Color.TRANSPARENT);
                v.performClick();
                break;

            case MotionEvent.ACTION_DOWN:
                // add press in long press feedback
                v.setBackgroundColor(Color.CYAN);
                break;

            case MotionEvent.ACTION_CANCEL:
                // remove long press feedback
                v.setBackgroundColor(Color.TRANSPARENT);
                break;

        }
        // Returning true takes every event, so the view's own click and long-press handling never
        // runs.
        return true;
    }

}
