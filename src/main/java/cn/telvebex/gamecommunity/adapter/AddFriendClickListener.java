/*
 * Starts an add-friend request when a search result's add button is tapped. It shows a progress
 * indicator, then calls UserApi.addFriend with an AddFriendCallback that later closes that
 * indicator.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class AddFriendClickListener implements View.OnClickListener {
    /**
     * The user this button was bound to in SearchUserAdapter2.getView.
     */
    private final User user;
    /**
     * Read by AddFriendCallback for its context and activity.
     */
    final SearchUserAdapter2 adapter;

    AddFriendClickListener(SearchUserAdapter2 adapter , User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // Progress is shown before the request is sent, so the callback's dismiss call always has
        // something to close.
        CommonUtil.showProgress(adapter.context, ResourceUtil.getStringId("gc_processing"));
        UserApi.addFriend(user.getUid(), new AddFriendCallback(this));
    }
}
