package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.MovementAdapter;
import cn.telvebex.gamecommunity.api2.MovementPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

/**
 * Handles one page of home dynamics.
 */
class UserHomeListCallback extends MovementPageCallback
{
  final UserHomeView view;

  UserHomeListCallback(UserHomeView userHomeView)
  {
    view = userHomeView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    view.dynamicLoading = false;
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.dynamicAdapter.setShowEmpty(true);
    view.dynamicAdapter.setEndReached(true);
  }

  @Override
  public void onPage(List page, int pageCount, int currentPage)
  {
    // These are the view's shared paging counters, which the friends tab also writes, so a reply
    // that comes after another tab is shown leaves them to that tab.
    if(view.currentTab == 0)
    {
      view.pageCount = pageCount;
      view.currentPage = currentPage;
    }
    view.dynamicLoading = false;
    // Each page is appended, so the list grows across pages.
    view.dynamicItems.addAll(page);
    view.dynamicAdapter.setShowEmpty(true);
    MovementAdapter userhomedynamicadapter = view.dynamicAdapter;
    boolean hasmore;
    // For example, page 2 of 5 gives true.
    if(view.currentPage < view.pageCount)
      hasmore = true;
    else
      hasmore = false;
    userhomedynamicadapter.setHasLoadMore(hasmore);
    view.dynamicAdapter.notifyDataSetChanged();
  }
}
