/*
 * Handles the shared games list for UserGameView's second tab. Success replaces sharedGames, gives
 * each game a friend count of 1, inserts it into the local database, then refreshes the adapter.
 * Failure shows the error and marks the list finished.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.GameListCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class UserGameSecondListCallback extends GameListCallback
{
  final UserGameView view;

  UserGameSecondListCallback(UserGameView userGameView)
  {
    view = userGameView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.context, errorInfo);
    view.sharedGameAdapter.setShowEmpty(true);
    view.sharedGameAdapter.setEndReached(true);
    view.sharedGamesLoading = false;
  }

  @Override
  public void onGameListLoaded(List userGames)
  {
    view.sharedGamesLoading = false;
    view.sharedGames.clear();
    view.sharedGames.addAll(userGames);
    for(Object item : userGames)
    {
      GameInfo gameInfo = (GameInfo)item;
      gameInfo.setFriendNum(1);
      // The row id that insertGame returns is stored on the game object, so the shown item carries
      // its database key.
      gameInfo.setRowId(GameCommunityDbHelper.getInstance(view.context).insertGame(gameInfo));
    }
    view.sharedGameAdapter.setShowEmpty(true);
    view.sharedGameAdapter.notifyDataSetChanged();
  }
}
