/*
 * Handles the reply to the ignore request that ConfirmIgnoreListener sends, and reaches the
 * adapter through the listener chain. On failure it shows the failed message followed by the
 * returned text. On success it shows a confirmation, removes the request at the stored position,
 * calls countSocialFlag with 2 and refreshes the list.
 */
package cn.telvebex.gamecommunity.adapter;

import cn.telvebex.gamecommunity.api2.FriendStringCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class RejectCallback extends FriendStringCallback {

	final ConfirmIgnoreListener confirmListener;
	private final int position;

	RejectCallback(final ConfirmIgnoreListener confirmListener, final int position) {
		this.confirmListener = confirmListener;
		this.position = position;
	}

	@Override
	public void onMessage(final String result) {
		CommonUtil.showToastMessage(confirmListener.ignoreListener.adapter.context, confirmListener.ignoreListener.adapter.context.getString(ResourceUtil.getStringId("gc_friend_reject_failed")) + result);
		CommonUtil.dismissProgress();
	}

	@Override
	public void onResult(final String result) {
		CommonUtil.showShortToast(confirmListener.ignoreListener.adapter.context, ResourceUtil.getStringId("gc_friend_reject_ok"));
		// Later entries shift down by one, and the refresh below rebinds their listeners with the
		// new indices.
		confirmListener.ignoreListener.adapter.applies.remove(position);
		GameCommunityDbHelper.getInstance(confirmListener.ignoreListener.adapter.context).countSocialFlag(2);
		confirmListener.ignoreListener.adapter.notifyDataSetChanged();
		// Both outcomes close the progress dialog that ConfirmIgnoreListener opened.
		CommonUtil.dismissProgress();
	}
}
