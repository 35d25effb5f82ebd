/*
 * Switches UserFriendView to tab 1 and reloads its list; the sibling filter click does the same
 * for tab 2.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserFriendFilterFirstClick implements android.view.View.OnClickListener {
    final UserFriendView view;

    UserFriendFilterFirstClick(UserFriendView userFriendView) {
        view = userFriendView;
    }

    @Override
    public void onClick(View v) {
        view.currentTab = 1;
        view.refreshList();
    }
}
