/*
 * Handles the reply to a user-info lookup started from a master list tap. Every callback first
 * dismisses the progress display. A loaded user is saved to the local database and opened in the
 * user home, while a result or message string is shown as a toast.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.FriendItemCallback;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AccessPermissionCallback extends FriendItemCallback {

    final MasterListItemClickListener callback;

    AccessPermissionCallback(MasterListItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItem(User user) {
        CommonUtil.dismissProgress();
        // A null user ends with only the progress dismissed: no save and no navigation.
        if (user != null) {
            GameCommunityDbHelper.getInstance(callback.view.activity)
                    .saveUser(user);
            callback.view.openUserHome(user);
        }
    }

    @Override
    public void onResult(String result) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(callback.view.activity, result);
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(callback.view.activity, message);
    }

}
