/*
 * Opens a confirm dialog before a friend request is ignored. Only the ConfirmIgnoreListener passed
 * as the dialog's listener sends the request, carrying on this row's user and position.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class IgnoreClickListener implements View.OnClickListener {

	final FriendRequestAdapter adapter;
	private final User apply;
	private final int position;

	IgnoreClickListener(final FriendRequestAdapter adapter, final User apply, final int position) {
		this.adapter = adapter;
		this.apply = apply;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// The adapter context supplies both the dialog and the localized question text.
		CommonUtil.showConfirmDialog(adapter.context, adapter.context.getString(ResourceUtil.getStringId("gc_friend_confirm_ignore_apply")),
			new ConfirmIgnoreListener(this, apply, position), null);
	}
}
