/*
 * Opens a tapped master's user home. When the user's uid equals the view's pageId, the home opens
 * at once. Otherwise a checking-access toast is shown and the user's info is loaded, and
 * AccessPermissionCallback opens the home when a user comes back.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class MasterListItemClickListener implements AdapterView.OnItemClickListener {

    final MasterListView view;

    MasterListItemClickListener(MasterListView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        User user = (User) parent.getItemAtPosition(position);
        if (user == null) {
            return;
        }
        if (user.getUid().equals(view.pageId)) {
            // 直接打开到个人主页
            view.openUserHome(user);
        } else {
            CommonUtil.showShortToast(view.context,
                    ResourceUtil.getStringId("gc_checking_access_permission"));
            // The callback receives this listener and reaches the view and its activity through
            // the view field.
            User.loadUserInfo(user.getUid(), new AccessPermissionCallback(this));
        }
    }

}
