/*
 * Switches GameHomeView to tab 2 on click. tabIndex is set before showCurrentTab reads it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class GameHomeTab2Listener implements View.OnClickListener {

    final GameHomeView view;

    GameHomeTab2Listener(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.tabIndex = 2;
        view.showCurrentTab();
    }

}
