/*
 * Opens the user search screen by starting CommunityChildActivity with view key
 * "SEARCH_USER_CONDITION", the same pattern the friend actions use to open child screens.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class UserFriendSearchClick implements android.view.View.OnClickListener {
    final UserFriendView view;

    UserFriendSearchClick(UserFriendView userFriendView) {
        view = userFriendView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.activity, CommunityChildActivity.class);
        intent.putExtra("viewKey", "SEARCH_USER_CONDITION");
        view.context.startActivity(intent);
    }
}
