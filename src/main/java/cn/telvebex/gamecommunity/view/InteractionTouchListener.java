/*
 * Drives the interaction button of the bottom function menu by touch. Pressing highlights its
 * layout. Releasing chooses the selected or plain icon and background, depending on whether the
 * FlipLayout is on screen 0, then posts a message carrying button index 0 to the view's handler.
 */
package cn.telvebex.gamecommunity.view;

import android.view.MotionEvent;
import android.view.View;

import cn.telvebex.gamecommunity.util.ResourceUtil;

class InteractionTouchListener implements View.OnTouchListener {

    final FuncMenuView view;

    InteractionTouchListener(FuncMenuView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions other than down and up, such as move or cancel, change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.interactionLayout.setBackgroundDrawable(ResourceUtil
                        .getDrawable("gc_bottom_icon_hl"));
                break;
            case MotionEvent.ACTION_UP:
                // The screen is read at release, before the posted message is handled, so the
                // choice reflects the screen shown at that moment.
                if (view.getFlipLayout().getCurrentScreen() == 0) {
                    view.setIconImage("INTERACTION",
                            view.interactionIcon, true);

                    view.interactionLayout.setBackgroundDrawable(ResourceUtil
                            .getDrawable("gc_bottom_icon_selected"));
                } else {
                    view.setIconImage("INTERACTION",
                            view.interactionIcon, false);

                    view.interactionLayout.setBackgroundDrawable(null);
                }
                // Sends a message to handler with arg1 set to 0, this button's index.
                view.handler.sendMessage(view.handler.obtainMessage(0,
                        0, 0));
                break;
        }
        // Returning true consumes every event, which keeps the rest of the gesture, including
        // ACTION_UP, coming to this listener.
        return true;
    }

}
