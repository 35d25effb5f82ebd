/*
 * Applies page replies for the game home list on tab index 0 to GameHomeView. Items are appended
 * to dynamicItems, and the adapter's load-more state is set from the shared page counters. A
 * message shows a toast and marks the list ended.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.MovementPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class GameHomeCommentListCallback extends MovementPageCallback {

    final GameHomeView view;

    GameHomeCommentListCallback(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onPage(List items, int pageCount, int currentPage) {
        // pageCount and currentPage are shared with the other game home lists, so only a reply for
        // the shown tab sets them.
        if (view.tabIndex == 0) {
            view.pageCount = pageCount;
            view.currentPage = currentPage;
        }
        // dynamicLoading is cleared on every reply, whichever tab is shown.
        view.dynamicLoading = false;
        view.dynamicItems.addAll(items);
        view.dynamicAdapter.setShowEmpty(true);
        // The comparison uses the shared counters. For example, currentPage 2 with pageCount 5
        // keeps load more on, while 5 of 5 turns it off.
        view.dynamicAdapter.setHasLoadMore(view.currentPage < view.pageCount);
        view.dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        view.dynamicLoading = false;
        CommonUtil.showToastMessage(view.activity, message);
        view.dynamicAdapter.setShowEmpty(true);
        view.dynamicAdapter.setEndReached(true);
    }

}
