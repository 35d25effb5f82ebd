/*
 * Handles the reply to a request that sets the user's title from a chosen medal. Either reply
 * hides the progress indicator and shows the server text. On success it also closes the owner's
 * dialog if it is open, stores the medal title on the cached user, and updates the title shown by
 * the child activity's profile view.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.ResultStringCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MedalItemRequestCallback extends ResultStringCallback {

    final MedalViewItemRequestListener owner;
    /**
     * The medal whose title is applied on success, captured when the item was tapped.
     */
    private final Achievement item;

    MedalItemRequestCallback(MedalViewItemRequestListener owner, Achievement item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onMessage(String result) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(owner.owner.context, result);
    }

    @Override
    public void onResult(String result) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(owner.owner.context, result);
        // The dialog may be null or already closed, so it is dismissed only when it is showing.
        if (owner.owner.dialog != null && owner.owner.dialog.isShowing()) {
            owner.owner.dialog.dismiss();
        }
        // The cast to UserProfileView below requires the child activity's currentView to be that
        // type; any other view there throws ClassCastException.
        owner.owner.user.setUserTitle(item.getTitle());
        // refresh the title shown by the hosting profile view
        if (owner.owner.activity instanceof CommunityChildActivity) {
            ((UserProfileView) ((CommunityChildActivity) owner.owner.activity).currentView).setTitle(item.getTitle());
        }
    }

}
