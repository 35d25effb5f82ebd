/*
 * Handles a page of the friend list for UserHomeView's third tab. Success appends the friends,
 * updates load-more and refreshes the adapter. Failure shows the error and marks the list
 * finished. Both paths clear the friend loading flag.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.FriendAdapter;
import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class UserHomeThirdListCallback extends PagedListCallback2
{
  final UserHomeView view;

  UserHomeThirdListCallback(UserHomeView userHomeView)
  {
    view = userHomeView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.friendAdapter.setShowEmpty(true);
    view.friendAdapter.setEndReached(true);
    view.friendLoading = false;
  }

  @Override
  public void onPage(List page, int pageCount, int currentPage)
  {
    // These are the same counters the dynamics tab writes, so only a reply for the shown tab
    // sets them.
    if(view.currentTab == 2)
    {
      view.pageCount = pageCount;
      view.currentPage = currentPage;
    }
    view.friendLoading = false;
    view.friendItems.addAll(page);
    view.friendAdapter.setShowEmpty(true);
    FriendAdapter userhomefriendadapter = view.friendAdapter;
    boolean hasmore;
    // Load-more follows the stored counters: page 1 of 4 gives true and page 4 of 4 gives false. A
    // reply that arrives while another tab is shown compares the counters that tab stored.
    if(view.currentPage < view.pageCount)
      hasmore = true;
    else
      hasmore = false;
    userhomefriendadapter.setHasLoadMore(hasmore);
    view.friendAdapter.notifyDataSetChanged();
  }
}
