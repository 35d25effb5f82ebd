/*
 * Shows UserHomeView's medal tab as index 3. The medal adapter is attached with its stored items,
 * the other three adapters drop their cached images, and the view reloads.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserHomeTabFourthClick implements android.view.View.OnClickListener {
    final UserHomeView view;

    UserHomeTabFourthClick(UserHomeView userHomeView) {
        view = userHomeView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 3;
        view.medalAdapter.setItems(view.medalItems);
        view.infoList.setAdapter(view.medalAdapter);
        view.friendAdapter.clearBitmapCache();
        view.gameAdapter.clearBitmapCache();
        view.dynamicAdapter.clearBitmapCache();
        view.load();
    }
}
