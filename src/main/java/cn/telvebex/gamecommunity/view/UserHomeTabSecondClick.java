/*
 * Shows UserHomeView's games tab as index 1. The game adapter is attached with its stored items,
 * the other three adapters drop their cached images, and the view reloads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserHomeTabSecondClick implements android.view.View.OnClickListener {
    final UserHomeView view;

    UserHomeTabSecondClick(UserHomeView userHomeView) {
        view = userHomeView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 1;
        view.gameAdapter.setGames(view.gameItems);
        view.infoList.setAdapter(view.gameAdapter);
        view.friendAdapter.clearBitmapCache();
        view.dynamicAdapter.clearBitmapCache();
        view.medalAdapter.clearBitmapCache();
        view.load();
    }
}
