/*
 * Handles the user's game list for UserGameView. Success replaces the my-games list, caches each
 * game and its user-game record locally, then refreshes the adapter. Failure shows the error and
 * marks the list finished. Both paths clear the loading flag.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.api2.UserGameListCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class UserGameMyListCallback extends UserGameListCallback
{
  final UserGameView view;

  UserGameMyListCallback(UserGameView userGameView)
  {
    view = userGameView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.context, errorInfo);
    view.myGameAdapter.setShowEmpty(true);
    view.myGameAdapter.setEndReached(true);
    view.myGamesLoading = false;
  }

  @Override
  public void onUserGames(List userGames)
  {
    view.myGamesLoading = false;
    view.myGames.clear();
    view.myGames.addAll(userGames);
    for(Object item : userGames)
    {
      UserGameInfo userGame = (UserGameInfo)item;
      // Each record is tagged with the uid of the page being viewed before it is saved, so the
      // cached rows belong to that user; the game it holds is saved first.
      userGame.setUid(view.pageId);
      GameCommunityDbHelper.getInstance(view.context).saveGame(userGame.game);
      GameCommunityDbHelper.getInstance(view.context).saveUserGame(userGame);
    }

    view.myGameAdapter.setShowEmpty(true);
    view.myGameAdapter.notifyDataSetChanged();
  }
}
