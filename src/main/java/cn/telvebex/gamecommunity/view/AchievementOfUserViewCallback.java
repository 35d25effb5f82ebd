/*
 * Receives the result of an achievement request for an AchievementOfUserView and writes it
 * straight into that view's list, adapter and loading flag.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.AchievementCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AchievementOfUserViewCallback extends AchievementCallback {

    final AchievementOfUserView achievementView;

    AchievementOfUserViewCallback(AchievementOfUserView view) {
        this.achievementView = view;
    }

    @Override
    public void onMessage(String error) {
        // On failure the adapter is marked as able to show empty and as ended, and loading is
        // cleared so a new request can start.
        CommonUtil.showToastMessage(achievementView.context, error);
        achievementView.adapter.setShowEmpty(true);
        achievementView.adapter.setEndReached(true);
        achievementView.loading = false;
    }

    @Override
    public void onLoaded(List achievements) {
        achievementView.loading = false;
        // Each reply is appended to the existing list; nothing here clears it.
        achievementView.achievements.addAll(achievements);
        achievementView.adapter.setShowEmpty(true);
        achievementView.adapter.notifyDataSetChanged();
    }
}
