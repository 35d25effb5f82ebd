/*
 * Runs when the delete confirmation is accepted, asking the friend view to delete the row at the
 * position captured when the friend was tapped.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class UserFriendDeleteConfirmClick implements android.view.View.OnClickListener {
    final UserFriendActionDialogClick parent;
    private final int position;

    UserFriendDeleteConfirmClick(UserFriendActionDialogClick userfrienddialogclick, int i) {
        parent = userfrienddialogclick;
        position = i;
    }

    @Override
    public void onClick(View view) {
        parent.parent.view.deleteFriend(position);
    }
}
