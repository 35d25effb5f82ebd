/*
 * Runs when the user confirms the dialog opened by IgnoreClickListener. It shows a progress dialog
 * and sends the ignore request for the requester's uid. It hands the row position to
 * RejectCallback.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ConfirmIgnoreListener implements View.OnClickListener {

	final IgnoreClickListener ignoreListener;
	private final User apply;
	private final int position;

	ConfirmIgnoreListener(final IgnoreClickListener ignoreListener, final User apply, final int position) {
		this.ignoreListener = ignoreListener;
		this.apply = apply;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		CommonUtil.showProgress(ignoreListener.adapter.context, ResourceUtil.getStringId("gc_processing"));
		// RejectCallback reaches the adapter through this listener's ignoreListener field.
		User.ignoreFriendRequest(apply.getUid(), new RejectCallback(this, position));
	}
}
