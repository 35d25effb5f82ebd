package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.FriendRequestAdapter;
import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

/**
 * Handles one page of friend applications.
 */
class UserFriendPageCallback extends PagedListCallback2
{
  final UserFriendView view;

  UserFriendPageCallback(UserFriendView userFriendView)
  {
    view = userFriendView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.applyAdapter.setShowEmpty(true);
    view.applyAdapter.setEndReached(true);
    view.appliesLoading = false;
  }

  @Override
  public void onPage(List page, int pageCount, int currentPage)
  {
    // These are the same paging fields the friend list writes, so the two lists share one counter
    // set; a reply that comes after the friends tab is shown leaves them to it.
    if(view.currentTab == 2)
    {
      view.pageCount = pageCount;
      view.currentPage = currentPage;
    }
    view.appliesLoading = false;
    // Each page is appended to the list, not replaced.
    view.applies.addAll(page);
    view.applyAdapter.setShowEmpty(true);
    FriendRequestAdapter userfriendapplyadapter = view.applyAdapter;
    boolean hasmore;
    // For example, page 1 of 1 turns "has more" off.
    if(view.currentPage < pageCount)
      hasmore = true;
    else
      hasmore = false;
    userfriendapplyadapter.setHasLoadMore(hasmore);
    view.applyAdapter.notifyDataSetChanged();
  }
}
