/*
 * Receives the outcome of the user-info load started from the player menu, and every callback
 * first dismisses the progress dialog shown there. A loaded user is saved to the local database
 * and their home screen is opened; messages and result codes are shown as toasts. The context is
 * reached through the chain from item listener to menu listener to adapter.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.FriendItemCallback;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class UserInfoLoadCallback extends FriendItemCallback {
  final PlayerMenuItemListener itemListener;
  
  UserInfoLoadCallback(PlayerMenuItemListener itemListener) {
    this.itemListener = itemListener;
  }
  
  @Override
  public void onItem(User user) {
    CommonUtil.dismissProgress();
    // A null user only dismisses the progress; nothing is saved and nothing opens.
    if (user != null) {
      GameCommunityDbHelper.getInstance(itemListener.menuListener.adapter.context).saveUser(user);
      Intent intent = new Intent(itemListener.menuListener.adapter.context, CommunityChildActivity.class);
      intent.putExtra("viewKey", "USER_HOME");
      intent.putExtra("userId", user.getUid());
      intent.putExtra("userName", user.getName());
      itemListener.menuListener.adapter.context.startActivity(intent);
    }
  }
  
  @Override
  public void onMessage(String msg) {
    CommonUtil.dismissProgress();
    CommonUtil.showToastMessage(itemListener.menuListener.adapter.context, msg);
  }
  
  @Override
  public void onResult(String code) {
    CommonUtil.dismissProgress();
    CommonUtil.showToastMessage(itemListener.menuListener.adapter.context, code);
  }
  
}
