/*
 * Toggles a setting's synInstalled flag on tap, redraws the settings list, then passes the changed
 * item to UserConfigListView.applyConfig.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.SynInstallData;

class UserConfigSwitchClickListener implements AdapterView.OnItemClickListener {

	final UserConfigListView userConfigListView;

	UserConfigSwitchClickListener(UserConfigListView userConfigListView) {
		this.userConfigListView = userConfigListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SynInstallData data = (SynInstallData) parent.getItemAtPosition(position);
		if (data != null) {
			// This flips the same flag that UserConfigCallback first derives from the item's
			// config value.
			data.synInstalled = !data.synInstalled;
			userConfigListView.settingAdapter.notifyDataSetChanged();
			userConfigListView.applyConfig(data);
		}
	}

}
