/*
 * Reports the result of a friend request sent from UserHomeView. Success shows a fixed success
 * string and failure shows the error text. Both dismiss the progress dialog that
 * UserHomeAddFriendClick opened before sending.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.FriendAddCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserHomeAddFriendCallback extends FriendAddCallback
{
  final UserHomeAddFriendClick parent;

  UserHomeAddFriendCallback(UserHomeAddFriendClick userHomeAddFriendClick)
  {
    parent = userHomeAddFriendClick;
  }

  @Override
  public void onAdded()
  {
    CommonUtil.showShortToast(parent.view.activity, ResourceUtil.getStringId("gc_add_friend_success"));
    CommonUtil.dismissProgress();
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(parent.view.activity, errorInfo);
    CommonUtil.dismissProgress();
  }
}
