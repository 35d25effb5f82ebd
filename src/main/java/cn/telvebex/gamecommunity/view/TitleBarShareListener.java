/*
 * Title bar menu handler that opens titleBar.helper with the window's width and height, anchored
 * to the menu icon.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TitleBarShareListener implements View.OnClickListener {

    final TitleBarView titleBar;

    TitleBarShareListener(TitleBarView titleBar) {
        this.titleBar = titleBar;
    }

    public void onClick(View view) {
        titleBar.helper.show(titleBar.windowWidth, titleBar.getWindowHeight(), titleBar.menuIcon);
    }

}
