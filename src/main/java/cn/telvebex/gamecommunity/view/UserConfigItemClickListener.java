/*
 * Toggles a detail setting when its row is tapped. The enabled flag flips at once and the list
 * redraws, then UserConfigListView.requestDetails receives the changed object.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.ConfigDetails;

class UserConfigItemClickListener implements AdapterView.OnItemClickListener {

	final UserConfigListView userConfigListView;

	UserConfigItemClickListener(UserConfigListView userConfigListView) {
		this.userConfigListView = userConfigListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ConfigDetails details = (ConfigDetails) parent.getItemAtPosition(position);
		if (details != null) {
			// The flag is flipped before the request, so the row shows the new state without
			// waiting for an answer.
			details.enabled = !details.enabled;
			userConfigListView.detailAdapter.notifyDataSetChanged();
			userConfigListView.requestDetails(details);
		}
	}

}
