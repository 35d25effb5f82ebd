/*
 * Opens a user's page when a row in an achievement's detail list is tapped, passing that row's
 * User to AchievementView.openUser.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.User;

class AchievementDetailClickListener implements AdapterView.OnItemClickListener {

	final AchievementView achievementView;

	AchievementDetailClickListener(AchievementView achievementView) {
		this.achievementView = achievementView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter must supply User items here; any other item type makes this cast throw
		// ClassCastException.
		User user = (User) parent
				.getItemAtPosition(position);
		achievementView.openUser(user);
	}

}
