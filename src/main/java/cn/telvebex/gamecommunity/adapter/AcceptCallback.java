/*
 * Handles the reply to the accept-friend request that AcceptClickListener sends, and reaches the
 * adapter through that listener. On failure it shows the failed message followed by the returned
 * text. On success it shows the requester's name, removes that request from the adapter's list,
 * calls countSocialFlag with 1 and refreshes the list. Both paths dismiss the progress dialog that
 * the click opened.
 */
package cn.telvebex.gamecommunity.adapter;

import cn.telvebex.gamecommunity.api2.FriendAcceptCallback;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class AcceptCallback extends FriendAcceptCallback {

	final AcceptClickListener acceptListener;
	private final User apply;
	private final int position;

	AcceptCallback(final AcceptClickListener acceptListener, final User apply, final int position) {
		this.acceptListener = acceptListener;
		this.apply = apply;
		this.position = position;
	}

	@Override
	public void onMessage(final String result) {
		CommonUtil.showToastMessage(acceptListener.adapter.context, acceptListener.adapter.context.getString(ResourceUtil.getStringId("gc_friend_accept_failed")) + result);
		CommonUtil.dismissProgress();
	}

	@Override
	public void onAccepted(final String result) {
		CommonUtil.showToastMessage(acceptListener.adapter.context, String.format(acceptListener.adapter.context.getString(ResourceUtil.getStringId("gc_friend_accept_ok")), apply.getName()));
		// position is the row index captured when the row was bound. Removing it shifts later
		// entries down by one, and the refresh below rebinds those rows with listeners that hold
		// their new indices.
		acceptListener.adapter.applies.remove(position);
		GameCommunityDbHelper.getInstance(acceptListener.adapter.context).countSocialFlag(1);
		acceptListener.adapter.notifyDataSetChanged();
		CommonUtil.dismissProgress();
	}
}
