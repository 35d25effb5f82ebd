/*
 * Switches GameHomeView to tab 3 on click. tabIndex is set before showCurrentTab reads it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class GameHomeTab3Listener implements View.OnClickListener {

    final GameHomeView view;

    GameHomeTab3Listener(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.tabIndex = 3;
        view.showCurrentTab();
    }

}
