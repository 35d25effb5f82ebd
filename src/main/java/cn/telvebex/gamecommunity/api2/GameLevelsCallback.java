/*
 * Receives the loaded list of game levels, and messages through the inherited TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

import java.util.List;

public abstract class GameLevelsCallback extends TextCallback {

    public abstract void onLevelsLoaded(List<GameLevels> levelList);

}
