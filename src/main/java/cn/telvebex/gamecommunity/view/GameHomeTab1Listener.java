/*
 * Switches GameHomeView to tab 1 on click. tabIndex is set before showCurrentTab reads it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class GameHomeTab1Listener implements View.OnClickListener {

    final GameHomeView view;

    GameHomeTab1Listener(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.tabIndex = 1;
        view.showCurrentTab();
    }

}
