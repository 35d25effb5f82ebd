/*
 * Forwards a tap on an achievement list row to AchievementView.openAchievement with that row's
 * Achievement.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.Achievement;

class AchievementItemClickListener2 implements AdapterView.OnItemClickListener {

	final AchievementView achievementView;

	AchievementItemClickListener2(AchievementView achievementView) {
		this.achievementView = achievementView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// There is no null check, so a null item from the adapter is passed to openAchievement as
		// it is.
		Achievement achievement = (Achievement) parent.getItemAtPosition(position);
		achievementView.openAchievement(achievement);
	}

}
