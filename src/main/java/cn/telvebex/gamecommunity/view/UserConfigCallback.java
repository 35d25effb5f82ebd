/*
 * Fills UserConfigListView's settings list from the server. Failure clears the loading flag, shows
 * the message and marks the adapter ended. Success appends the installations and sets each item's
 * synInstalled flag from its config value before redrawing.
 */
package cn.telvebex.gamecommunity.view;

import java.util.Iterator;
import java.util.List;

import cn.telvebex.gamecommunity.api2.SynInstallCallback;
import cn.telvebex.gamecommunity.api2.SynInstallData;
import cn.telvebex.gamecommunity.util.CommonUtil;

class UserConfigCallback extends SynInstallCallback {

	final UserConfigListView userConfigListView;

	UserConfigCallback(UserConfigListView userConfigListView) {
		this.userConfigListView = userConfigListView;
	}

	@Override
	public void onMessage(String message) {
		userConfigListView.loading = false;
		CommonUtil.showToastMessage(userConfigListView.activity, message);
		userConfigListView.settingAdapter.setShowEmpty(true);
		userConfigListView.settingAdapter.setEndReached(true);
	}

	@Override
	public void onInstallList(List installations) {
		userConfigListView.loading = false;
		// The objects added here are the same ones whose flags the loop below sets, so the loop's
		// changes show in settingItems.
		userConfigListView.settingItems.addAll(installations);
		userConfigListView.settingAdapter.setShowEmpty(true);
		// The raw list is treated as SynInstallData, so any other element type fails inside the
		// loop.
		Iterator<SynInstallData> iterator = installations.iterator();
		while (iterator.hasNext()) {
			SynInstallData data = iterator.next();
			// Any nonzero config value counts as on: 0 gives false, and 1 or 2 gives true.
			data.synInstalled = !(data.getConfigValue() == 0);
		}
		userConfigListView.settingAdapter.notifyDataSetChanged();
	}

}
