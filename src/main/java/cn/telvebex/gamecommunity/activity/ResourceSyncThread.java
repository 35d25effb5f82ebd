package cn.telvebex.gamecommunity.activity;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.PendingScoreUpload;

import java.util.Iterator;
import java.util.List;

/**
 * Replays each stored entry to the SDK in list order; the activity argument is not kept.
 */
class ResourceSyncThread extends Thread
{
  private final List<PendingScoreUpload> items;

  ResourceSyncThread(CommunityActivity activity, List<PendingScoreUpload> list)
  {
    this.items = list;
  }

  @Override
  public void run()
  {
    try
    {
      // Auto refresh is switched off first; this thread does not turn it back on.
      CommunitySdk.getInstance().setAutoRefresh(false);
      Iterator iterator = this.items.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          return;
        PendingScoreUpload info = (PendingScoreUpload)iterator.next();
        // Entries lacking a game id or user id are skipped. An achievement id means an achievement
        // unlock; otherwise an empty challenge id commits a score, and a set one uploads a
        // challenge score.
        if ((!TextUtils.isEmpty(info.getGameId())) && (!TextUtils.isEmpty(info.getUid())))
          if (!TextUtils.isEmpty(info.getAchievementId()))
          {
            CommunitySdk.getInstance().unlockAchievement(info.getAchievementId());
          }
          else
          {
            if (TextUtils.isEmpty(info.getChallengeId()))
              CommunitySdk.getInstance().commitScoreWithCallback(info.getLeaderboardId(), Long.valueOf(info.getScore()).longValue(), null);
            else
              Challenger.uploadChallengeScore(info.getChallengeId(), info.getChallengeLeaderboardId(), Long.valueOf(info.getScore()).longValue(), null);
          }
      }
    }
    catch (Exception e)
    {
      // Any exception stops all remaining entries too.
      e.printStackTrace();
    }
  }
}
