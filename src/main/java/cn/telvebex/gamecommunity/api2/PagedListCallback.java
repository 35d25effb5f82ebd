/*
 * Callback hook that receives one page of models together with the page count, the page number and
 * the total item count.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

import java.util.List;

public abstract class PagedListCallback extends TextCallback {

    public abstract void onListLoaded(List<? extends BaseModel> items, int pageCount, int pageNo, long itemCount);

}
