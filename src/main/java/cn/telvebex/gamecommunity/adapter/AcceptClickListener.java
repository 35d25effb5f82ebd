/*
 * Created anew by FriendRequestAdapter on every bind. It keeps that row's user and position so the
 * AcceptCallback it builds can remove the same entry later.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Accept-button handler. It shows a progress dialog, then sends the accept-friend request for the
 * requester's uid.
 */
class AcceptClickListener implements View.OnClickListener {

	final FriendRequestAdapter adapter;
	private final User apply;
	private final int position;

	AcceptClickListener(final FriendRequestAdapter adapter, final User apply, final int position) {
		this.adapter = adapter;
		this.apply = apply;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// This dialog stays up until AcceptCallback dismisses it, whichever outcome arrives.
		CommonUtil.showProgress(adapter.context, ResourceUtil.getStringId("gc_processing"));
		User.acceptFriend(apply.getUid(), new AcceptCallback(this, apply, position));
	}
}
