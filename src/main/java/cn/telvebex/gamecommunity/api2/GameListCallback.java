/*
 * Receives a loaded list of games without paging data, and messages through the inherited
 * TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

import java.util.List;

public abstract class GameListCallback extends TextCallback {

    public abstract void onGameListLoaded(List<GameInfo> gameList);

}
