/*
 * Shows the my-games tab of UserGameView: the tab index becomes 0, the adapter gets the stored
 * games and is attached, the shared adapter drops its cached images, and the view reloads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserGameTabFirstClick implements android.view.View.OnClickListener {
    final UserGameView view;

    UserGameTabFirstClick(UserGameView userGameView) {
        view = userGameView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 0;
        view.myGameAdapter.setGames(view.myGames);
        view.gameList.setAdapter(view.myGameAdapter);
        view.sharedGameAdapter.clearBitmapCache();
        view.load();
    }
}
