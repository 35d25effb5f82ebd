/*
 * Shows UserHomeView's dynamics tab: index 0 lets UserHomeListCallback write the shared paging
 * counters. The dynamics adapter is attached with its items, the other three adapters drop cached
 * images, and the view reloads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserHomeTabFirstClick implements android.view.View.OnClickListener {
    final UserHomeView view;

    UserHomeTabFirstClick(UserHomeView userHomeView) {
        view = userHomeView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 0;
        view.dynamicAdapter.setItems(view.dynamicItems);
        view.infoList.setAdapter(view.dynamicAdapter);
        view.friendAdapter.clearBitmapCache();
        view.gameAdapter.clearBitmapCache();
        view.medalAdapter.clearBitmapCache();
        view.load();
    }
}
