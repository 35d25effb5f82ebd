/*
 * Receives one page of games with the current page number and total page count, and messages
 * through TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

import java.util.List;

public abstract class PagedGameListCallback extends TextCallback {

    public abstract void onPageLoaded(List<GameInfo> gameList,int current,int totalPage);

}
