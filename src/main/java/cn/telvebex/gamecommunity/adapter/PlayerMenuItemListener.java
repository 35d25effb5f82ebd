/*
 * Acts on the choice made in the player menu. which is the tapped item's index, so the case order
 * must match the entries of gc_array_player_dialog. Index 0 shows a progress dialog and loads the
 * user's info asynchronously, leaving UserInfoLoadCallback to dismiss it and open the profile.
 * Index 1 opens challenge creation and index 2 opens message sending, both for the same user.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class PlayerMenuItemListener implements DialogInterface.OnClickListener {
  final PlayerMenuClickListener menuListener;
  private final Achievement2 user;
  private final String userName;
  
  PlayerMenuItemListener(PlayerMenuClickListener menuListener, Achievement2 user, String userName) {
    this.menuListener = menuListener;
    this.user = user;
    this.userName = userName;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        CommonUtil.showProgress(menuListener.adapter.context, ResourceUtil.getStringId("gc_checking_access_permission"));
        // The callback dismisses the progress shown above in each of its outcomes.
        User.loadUserInfo(user.getUserId(), new UserInfoLoadCallback(this));
        break;
      case 1:
        Intent intent = new Intent(menuListener.adapter.context, CommunityChildActivity.class);
        intent.putExtra("viewKey", "CHALLENGE_CREATE_ARENA");
        intent.putExtra("userId", user.getUserId());
        // This passes the displayed name, which carries the default-name fallback, unlike
        // ChallengeClickListener.
        intent.putExtra("userName", userName);
        menuListener.adapter.context.startActivity(intent);
        break;
      case 2:
        Intent intent2 = new Intent(menuListener.adapter.context, CommunityChildActivity.class);
        intent2.putExtra("viewKey", "MESSAGE_SEND");
        intent2.putExtra("userId", user.getUserId());
        intent2.putExtra("userName", userName);
        menuListener.adapter.context.startActivity(intent2);
        break;
      // Indexes beyond 2 are ignored.
      default:
        break;
    }
  }
  
}
