/*
 * Shows UserHomeView's friends tab: index 2 lets UserHomeThirdListCallback write the shared paging
 * counters. The friend adapter is attached with its items, the other three adapters drop cached
 * images, and the view reloads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserHomeTabThirdClick implements android.view.View.OnClickListener {
    final UserHomeView view;

    UserHomeTabThirdClick(UserHomeView userHomeView) {
        view = userHomeView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 2;
        view.friendAdapter.setItems(view.friendItems);
        view.infoList.setAdapter(view.friendAdapter);
        view.dynamicAdapter.clearBitmapCache();
        view.gameAdapter.clearBitmapCache();
        view.medalAdapter.clearBitmapCache();
        view.load();
    }
}
