/*
 * Callback for paged list results: the items, the total page count and the current page number.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class PagedListCallback2 extends TextCallback {

    public abstract void onPage(List users, int pagecount, int currentPage);
}
