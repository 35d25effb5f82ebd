/*
 * Applies page replies for the game home list on tab index 3 to GameHomeView. Each reply stores
 * its expire time, appends items to topicItems and sets the adapter's load-more state from the
 * shared page counters. A message shows a toast and marks the list ended.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.PagedListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class GameHomeDetailListCallback extends PagedListCallback {

    final GameHomeView view;

    GameHomeDetailListCallback(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onListLoaded(List items, int pageCount,
                             int currentPage, long expireTime) {
        // pageCount and currentPage are shared with the other game home lists, so only a reply for
        // the shown tab sets them.
        if (view.tabIndex == 3) {
            view.pageCount = pageCount;
            view.currentPage = currentPage;
        }
        // Unlike the page counters, expireTime is stored whichever tab is shown.
        view.expireTime = expireTime;
        view.topicLoading = false;
        view.topicItems.addAll(items);
        view.topicAdapter.setShowEmpty(true);
        // For example, currentPage 3 with pageCount 3 turns load more off.
        view.topicAdapter.setHasLoadMore(view.currentPage < view.pageCount);
        view.topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        view.topicLoading = false;
        CommonUtil.showToastMessage(view.activity, message);
        view.topicAdapter.setShowEmpty(true);
        view.topicAdapter.setEndReached(true);
    }

}
