/*
 * Sends a friend request for the user whose home page is shown. A progress dialog opens first and
 * stays until UserHomeAddFriendCallback dismisses it on either outcome.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserHomeAddFriendClick implements android.view.View.OnClickListener {
    final UserHomeView view;

    UserHomeAddFriendClick(UserHomeView userHomeView) {
        view = userHomeView;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.showProgress(view.context, ResourceUtil.getStringId("gc_processing"));
        UserApi.addFriend(view.userId, new UserHomeAddFriendCallback(this));
    }
}
