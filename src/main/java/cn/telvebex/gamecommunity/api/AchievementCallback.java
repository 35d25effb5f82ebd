/*
 * Handles the server's answer to an achievement unlock started by CommunitySdk.unlockAchievement.
 * Messages only show a toast. A result also shows a toast and saves the unlock locally, so a later
 * unlock of the same id for this user is stopped by the database check in unlockAchievement; the
 * local movements are then cleared.
 */
package cn.telvebex.gamecommunity.api;

import java.util.Date;

import cn.telvebex.gamecommunity.api2.AccountInfo;
import cn.telvebex.gamecommunity.api2.AchievementUnlockCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;

class AchievementCallback extends AchievementUnlockCallback
{

    private final String achievementId;
    final CommunitySdk community;

        AchievementCallback(CommunitySdk communitySdk, String unlockedId)
        {
            super();
            community = communitySdk;
            achievementId = unlockedId;
        }

        @Override
        public void onMessage(String message)
        {
            CommonUtil.showToastMessage(community.activity, message);
        }

        @Override
        public void onResult(String message)
        {
            CommonUtil.showToastMessage(community.activity, message);
            // The user id is read from the current login session when the result arrives, not when
            // the unlock was requested.
            String userId = community.getCurrentUser().getUserId();
            String unlockedId = achievementId;
            String unlockTime = GcConfig.timeOnlyFormat.format(new Date());
            AccountInfo accountInfo = new AccountInfo(userId, unlockedId, unlockTime);
            GameCommunityDbHelper.getInstance(community.context).saveUserAchievement(accountInfo);
            GameCommunityDbHelper.getInstance(community.context).deleteAllMovements();
        }
}
