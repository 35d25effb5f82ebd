/*
 * Acts on the choice made in a friend's action dialog: index 0 opens the friend's home page, 1
 * opens a message composer for them, and 2 asks for confirmation before deleting them. The friend
 * and the list position are captured when UserFriendItemClick builds the dialog, and its view
 * supplies the activity and context.
 */
package cn.telvebex.gamecommunity.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserFriendActionDialogClick implements android.content.DialogInterface.OnClickListener {
    final UserFriendItemClick parent;
    private final User item;
    private final int position;

    UserFriendActionDialogClick(UserFriendItemClick userFriendItemClick, User user, int position) {
        parent = userFriendItemClick;
        item = user;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Any other index does nothing.
            default:
                break;

            case 0:
                // The VIP flag is recomputed from the level. A non-empty level makes the user VIP
                // and opens the home page, while an empty or null level shows a not-joined toast
                // instead.
                item.setVip(!TextUtils.isEmpty(item.getLevel()));
                if (item.isVip()) {
                    Intent intent = new Intent(parent.view.activity, CommunityChildActivity.class);
                    intent.putExtra("viewKey", "USER_HOME");
                    intent.putExtra("userId", item.getUid());
                    intent.putExtra("userName", item.getName());
                    parent.view.activity.startActivity(intent);
                    return;
                } else {
                    CommonUtil.showShortToast(parent.view.context, ResourceUtil.getStringId("gc_friend_not_join"));
                    return;
                }

            case 1:
                Intent intent1 = new Intent(parent.view.context, CommunityChildActivity.class);
                intent1.putExtra("viewKey", "MESSAGE_SEND");
                intent1.putExtra("userId", item.getUid());
                intent1.putExtra("userName", item.getName());
                parent.view.context.startActivity(intent1);
                return;

            case 2:
                // The confirm text is formatted with the friend's name. Confirming passes the
                // stored position through UserFriendDeleteConfirmClick to deleteFriend.
                CommonUtil.showConfirmDialog(parent.view.activity, String.format(parent.view.activity.getString(ResourceUtil.getStringId("gc_friend_confirm_delete")), new Object[]{item.getName()}), new UserFriendDeleteConfirmClick(this, position), null);
                return;
        }
    }
}
