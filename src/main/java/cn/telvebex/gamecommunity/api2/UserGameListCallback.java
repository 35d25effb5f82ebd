/*
 * Callback that receives the complete list of a user's games in one call.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class UserGameListCallback extends TextCallback {

  public abstract void onUserGames(List userGames);

}
