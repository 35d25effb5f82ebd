/*
 * Each time the timer fires, reloads the ads of the activity's advertisement view, running on the
 * timer's own thread.
 */
package cn.telvebex.gamecommunity.activity;

import java.util.TimerTask;

class RefreshTask extends TimerTask
{
  final CommunityActivity activity;

  RefreshTask(CommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.advertisementView.loadAds();
  }
}
