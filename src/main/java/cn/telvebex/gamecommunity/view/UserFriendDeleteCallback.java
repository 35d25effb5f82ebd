/*
 * Finishes a friend deletion for UserFriendView. On success the friend is removed from the shown
 * list by position and from the local database by uid, and then the list refreshes. On failure the
 * error is shown. Either way the progress dialog is dismissed.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.FriendDeleteCallback;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class UserFriendDeleteCallback extends FriendDeleteCallback
{
  final UserFriendView view;
  private final int position;
  private final User item;

  UserFriendDeleteCallback(UserFriendView userFriendView, int i, User user)
  {
    view = userFriendView;
    position = i;
    item = user;
  }

  @Override
  public void onDeleted()
  {
    view.friends.remove(position);
    GameCommunityDbHelper.getInstance(view.activity).deleteUser(item.getUid());
    view.friendAdapter.notifyDataSetChanged();
    CommonUtil.dismissProgress();
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.activity, errorInfo);
    CommonUtil.dismissProgress();
  }
}
