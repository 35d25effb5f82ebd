/*
 * Handles the outcome of an add-friend request started by AddFriendClickListener. On success or on
 * a server message, it dismisses the progress indicator, shows a toast and finishes the adapter's
 * activity.
 */
package cn.telvebex.gamecommunity.adapter;

import cn.telvebex.gamecommunity.api2.FriendAddCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class AddFriendCallback extends FriendAddCallback {
    /**
     * Gives access back to the owning adapter's context and activity, which the result handlers
     * need.
     */
    final AddFriendClickListener clickListener;

    AddFriendCallback(AddFriendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdded() {
        // Closes the progress dialog that AddFriendClickListener opened before sending the
        // request.
        CommonUtil.dismissProgress();
        CommonUtil.showShortToast(clickListener.adapter.context, ResourceUtil.getStringId("gc_add_friend_success"));
        // The screen closes after a successful add.
        clickListener.adapter.activity.finish();
    }

    @Override
    public void onMessage(String message) {
        // A message outcome also closes the screen, after showing the message text as a toast.
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(clickListener.adapter.context , message);
        clickListener.adapter.activity.finish();
    }
}
