/*
 * Switches GameHomeView to tab 0 on click. tabIndex is set before showCurrentTab reads it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class GameHomeTab0Listener implements View.OnClickListener {

    final GameHomeView view;

    GameHomeTab0Listener(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.tabIndex = 0;
        view.showCurrentTab();
    }

}
