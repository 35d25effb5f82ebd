/*
 * Receives a single loaded GameInfo, and messages through the inherited TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class GameInfoCallback extends TextCallback {

    public abstract void onItemLoaded(GameInfo item);

}
