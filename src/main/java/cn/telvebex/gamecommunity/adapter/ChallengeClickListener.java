/*
 * Opens the challenge-creation screen against one leaderboard user: on click it starts
 * CommunityChildActivity with view key CHALLENGE_CREATE_ARENA plus that user's id and name, using
 * the adapter's context.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Achievement2;

class ChallengeClickListener implements View.OnClickListener {
  final LeaderboardAdapter2 adapter;
  private final Achievement2 user;
  
  ChallengeClickListener(LeaderboardAdapter2 adapter, Achievement2 user) {
    this.adapter = adapter;
    this.user = user;
  }
  
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.context, CommunityChildActivity.class);
    intent.putExtra("viewKey", "CHALLENGE_CREATE_ARENA");
    intent.putExtra("userId", user.getUserId());
    // Passes the entry's own name, which may be empty, rather than the default-name fallback that
    // getView displays.
    intent.putExtra("userName", user.getUserName());
    adapter.context.startActivity(intent);
  }
  
}
