/*
 * Abstract callback for the three movement requests: onPage gets the list, page count and current
 * page, and errors arrive via onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class MovementPageCallback extends TextCallback {

    public abstract void onPage(List list, int pageCount, int currentPage);

}
