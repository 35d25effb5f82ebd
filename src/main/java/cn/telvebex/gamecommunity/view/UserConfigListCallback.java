/*
 * Handles the reply to a config list request for UserConfigListView. Both outcomes clear the
 * loading flag and let the adapter show its empty state. Success appends the configs and sets each
 * one's enabled flag. Failure shows the error and marks the list finished.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.ConfigDetails;
import cn.telvebex.gamecommunity.api2.ListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.Iterator;
import java.util.List;

class UserConfigListCallback extends ListCallback2
{
  final UserConfigListView view;

  UserConfigListCallback(UserConfigListView userConfigListView)
  {
    view = userConfigListView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    view.loading = false;
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.detailAdapter.setShowEmpty(true);
    view.detailAdapter.setEndReached(true);
  }

  @Override
  public void onLoaded(List configInfos)
  {
    view.loading = false;
    view.detailItems.addAll(configInfos);
    view.detailAdapter.setShowEmpty(true);
    ConfigDetails details;
    // Each item's enabled flag is set right after it is fetched: a value of 0 gives false, and any
    // other value, such as 2, gives true. The same objects were added to detailItems above, so the
    // list shows the flags.
    for(Iterator iterator = configInfos.iterator(); iterator.hasNext(); details.enabled = details.getConfigValue() != 0)
      details = (ConfigDetails)iterator.next();

    view.detailAdapter.notifyDataSetChanged();
  }
}
