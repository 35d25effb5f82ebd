/*
 * Shows the shared-games tab of UserGameView: the tab index becomes 1, the adapter gets the stored
 * games and is attached, the my-games adapter drops its cached images, and the view reloads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserGameTabSecondClick implements android.view.View.OnClickListener {
    final UserGameView view;

    UserGameTabSecondClick(UserGameView userGameView) {
        view = userGameView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 1;
        view.sharedGameAdapter.setItems(view.sharedGames);
        view.gameList.setAdapter(view.sharedGameAdapter);
        view.myGameAdapter.clearBitmapCache();
        view.load();
    }
}
