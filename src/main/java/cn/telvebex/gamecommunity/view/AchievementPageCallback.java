/*
 * Handles one page of achievement players for either the friend list (firstPage true) or the
 * player list (false). It appends into the list and adapter it was given and clears the matching
 * loading flag on the view. The view's page counters are overwritten only when the view's current
 * tab matches: tab 1 for the friend callback, tab 2 for the other.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.adapter.AchievementPlayerAdapter;
import cn.telvebex.gamecommunity.api2.AchievementPageLoadCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AchievementPageCallback extends AchievementPageLoadCallback {

    final AchievementView view;
    private final boolean firstPage;
    private final List items;
    private final AchievementPlayerAdapter adapter;

    AchievementPageCallback(AchievementView view, boolean firstPage, List items, AchievementPlayerAdapter adapter) {
        this.view = view;
        this.firstPage = firstPage;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onPage(List metas, int pageCount, int currentPageIndex) {
        if (firstPage) view.friendLoading = false;
        else view.playerLoading = false;
        if (view.tab == (firstPage ? 1 : 2)) {
            view.pageCount = pageCount;
            view.currentPage = currentPageIndex;
        }
        items.addAll(metas);
        adapter.setShowEmpty(true);
        // Example: pageCount 3 and currentPage 1 gives true; 3 and 3 gives false.
        adapter.setHasLoadMore(view.currentPage < view.pageCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String error) {
        if (firstPage) view.friendLoading = false;
        else view.playerLoading = false;
        CommonUtil.showToastMessage(view.activity, error);
        adapter.setShowEmpty(true);
        adapter.setEndReached(true);
    }

}
