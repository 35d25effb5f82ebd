/*
 * Switches UserFriendView to tab 2, the tab whose paging counters the friend-request page reply
 * updates, then reloads the list.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserFriendFilterSecondClick implements android.view.View.OnClickListener {
    final UserFriendView view;

    UserFriendFilterSecondClick(UserFriendView userFriendView) {
        view = userFriendView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 2;
        view.refreshList();
    }
}
