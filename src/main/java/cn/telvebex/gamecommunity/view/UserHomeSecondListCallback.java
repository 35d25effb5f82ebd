/*
 * Handles the game list for UserHomeView's second tab. Success replaces gameItems with the loaded
 * list and refreshes the adapter. Failure shows the error and marks the list finished. Both paths
 * clear the loading flag first.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.UserGameListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class UserHomeSecondListCallback extends UserGameListCallback
{
  final UserHomeView view;

  UserHomeSecondListCallback(UserHomeView userHomeView)
  {
    view = userHomeView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    view.gameLoading = false;
    CommonUtil.showToastMessage(view.activity, errorInfo);
    view.gameAdapter.setShowEmpty(true);
    view.gameAdapter.setEndReached(true);
  }

  @Override
  public void onUserGames(List userGames)
  {
    view.gameLoading = false;
    view.gameItems.clear();
    view.gameItems.addAll(userGames);
    view.gameAdapter.setShowEmpty(true);
    view.gameAdapter.notifyDataSetChanged();
  }
}
