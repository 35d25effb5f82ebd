/*
 * Handles a page of the friend list for UserFriendView. Success stores the paging counters, caches
 * the friends through saveFriends, appends them to the shown list and refreshes it. Failure shows
 * the error and marks the list finished. Both paths clear the loading flag.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.FriendAdapter;
import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class UserFriendListCallback extends PagedListCallback2
{
  final UserFriendView view;

  UserFriendListCallback(UserFriendView userFriendView)
  {
    view = userFriendView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.friendAdapter.setShowEmpty(true);
    view.friendAdapter.setEndReached(true);
    view.friendsLoading = false;
  }

  @Override
  public void onPage(List page, int pageCount, int currentPage)
  {
    view.pageCount = pageCount;
    view.currentPage = currentPage;
    view.friendsLoading = false;
    view.saveFriends(page);
    view.friends.addAll(page);
    view.friendAdapter.setShowEmpty(true);
    FriendAdapter adapter = view.friendAdapter;
    boolean hasmore;
    // Load-more is offered while pages remain: page 2 of 3 gives true, and page 3 of 3 gives
    // false.
    if(view.currentPage < view.pageCount)
      hasmore = true;
    else
      hasmore = false;
    adapter.setHasLoadMore(hasmore);
    view.friendAdapter.notifyDataSetChanged();
  }
}
