/*
 * Abstract callback for paged lists: onPage gets the items and two ints, and TextCallback supplies
 * the other handlers.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ListPageCallback extends TextCallback {

    public abstract void onPage(List list, int totalCount, int currentPageCount);

}
