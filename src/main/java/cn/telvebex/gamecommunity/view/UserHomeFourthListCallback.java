/*
 * Handles the achievement list for UserHomeView's fourth tab. Success replaces medalItems with the
 * loaded list and refreshes the adapter. Failure shows the error and marks the list finished. Both
 * paths clear the loading flag first.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.AchievementCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class UserHomeFourthListCallback extends AchievementCallback
{
  final UserHomeView view;

  UserHomeFourthListCallback(UserHomeView userHomeView)
  {
    view = userHomeView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    view.medalLoading = false;
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.medalAdapter.setShowEmpty(true);
    view.medalAdapter.setEndReached(true);
  }

  @Override
  public void onLoaded(List achievements)
  {
    view.medalLoading = false;
    view.medalItems.clear();
    view.medalItems.addAll(achievements);
    view.medalAdapter.setShowEmpty(true);
    view.medalAdapter.notifyDataSetChanged();
  }
}
