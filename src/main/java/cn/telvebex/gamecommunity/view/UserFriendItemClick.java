/*
 * Shows an action dialog for a tapped friend row in UserFriendView. The dialog's items come from a
 * string array resource, and UserFriendActionDialogClick handles each choice with the friend and
 * row position.
 */
package cn.telvebex.gamecommunity.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserFriendItemClick implements android.widget.AdapterView.OnItemClickListener {
    final UserFriendView view;

    UserFriendItemClick(UserFriendView userFriendView) {
        view = userFriendView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
        User user = (User) adapterView.getItemAtPosition(position);
        // A null row item opens no dialog.
        if (user != null) {
            (new AlertDialog.Builder(view.context)).setTitle(ResourceUtil.getStringId("gc_friend_dialog_title")).setItems(ResourceUtil.getArrayId("gc_array_friend_dialog"), new UserFriendActionDialogClick(this, user, position)).create().show();
            return;
        } else {
            return;
        }
    }
}
