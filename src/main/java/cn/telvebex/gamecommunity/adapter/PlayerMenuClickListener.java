/*
 * Opens the player menu for a leaderboard row. On click it shows an AlertDialog titled from a
 * string resource and listing the gc_array_player_dialog entries, whose choices go to
 * PlayerMenuItemListener.
 */
package cn.telvebex.gamecommunity.adapter;

import android.app.AlertDialog;
import android.view.View;

import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class PlayerMenuClickListener implements View.OnClickListener {
  final LeaderboardAdapter2 adapter;
  private final Achievement2 user;
  private final String userName;
  
  PlayerMenuClickListener(LeaderboardAdapter2 adapter, Achievement2 user, String userName) {
    this.adapter = adapter;
    this.user = user;
    this.userName = userName;
  }
  
  @Override
  public void onClick(View v) {
    // Null entries and the player's own entry get no menu, so tapping your own row does nothing.
    if (user != null && !user.isMe) {
      new AlertDialog.Builder(adapter.context)
      .setTitle(ResourceUtil.getStringId("gc_friend_dialog_title"))
      .setItems(ResourceUtil.getArrayId("gc_array_player_dialog"), new PlayerMenuItemListener(this, user, userName))
      .create()
      .show();
    }
  }
  
}
