/*
 * Callback for one page of Achievement2 items, with a header entry, the page count and the current
 * page number.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ItemPageCallback extends TextCallback {

    public abstract void onPageLoaded(Achievement2 header, List<Achievement2> itemList, int pageCount, int currentPage);

}
