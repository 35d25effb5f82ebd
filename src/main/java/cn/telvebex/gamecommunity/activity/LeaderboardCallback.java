/*
 * Handles the outcome of a leaderboard category load for CommunityActivity: it always dismisses
 * the progress first, then shows a message as a toast, or opens the category screen after adding
 * the returned categories to pending items, or opens the score screen when none came back.
 */
package cn.telvebex.gamecommunity.activity;

import cn.telvebex.gamecommunity.api2.CategoryLoadCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class LeaderboardCallback extends CategoryLoadCallback
{
  final CommunityActivity activity;

  LeaderboardCallback(CommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMessage(String message)
  {
    CommonUtil.dismissProgress();
    CommonUtil.showToastMessage(this.activity, message);
  }

  @Override
  public void onLoaded(List list)
  {
    CommonUtil.dismissProgress();
    if ((list != null) && (!list.isEmpty()))
    {
      this.activity.getPendingItems().addAll(list);
      this.activity.openFunction("LEADERBOARD_CATEGORY");
    }
    else
    {
      this.activity.openFunction("LEADERBOARD_SCORE");
    }
  }
}
