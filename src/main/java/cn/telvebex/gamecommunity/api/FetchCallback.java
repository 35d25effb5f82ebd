/*
 * Receives the friend-achievement list that FetchThread requests and copies it into the local
 * database for the logged-in user. Each fetched achievement is saved with its feint value reset to
 * 0. Each unlocked one also gets a record tying it to the session user.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.AccountInfo;
import cn.telvebex.gamecommunity.api2.AchievementCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class FetchCallback extends AchievementCallback {

    final FetchThread parent;

    FetchCallback(FetchThread parent) {
        this.parent = parent;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.logMessage("CommunityActivity", message);
    }

    @Override
    public void onLoaded(List<Achievement> achievements) {
        // A null or empty list returns before any database call, so the local tables stay as they
        // were.
        if (achievements == null || achievements.isEmpty()) {
            return;
        }
        // countUserAchievements runs once per non-empty result, before the loop, with the session
        // user id and 0.
        GameCommunityDbHelper.getInstance(parent.manager.context)
                .countUserAchievements(parent.manager.getLoginSession().getUserId(), 0);
        for (Achievement achievement : achievements) {
            // Feint is forced to 0 on every fetched achievement before it is saved.
            achievement.setFeint(0);
            GameCommunityDbHelper.getInstance(parent.manager.context).saveAchievement(achievement);
            if (achievement.isUnlocked()) {
                // The unlock record pairs the session user id with the achievement id and its
                // unlock date; a locked achievement gets no record.
                AccountInfo accountInfo = new AccountInfo(parent.manager.getLoginSession().getUserId(), achievement
                        .getAchievementId(), achievement.getUnlockDate());
                GameCommunityDbHelper.getInstance(parent.manager.context).insertUserAchievement(accountInfo);
            }
        }
    }

}
