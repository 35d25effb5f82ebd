/*
 * Receives one page of leaderboard entries for a ScoreView and appends it to the item list and
 * adapter that this instance was built with. Page counters on the ScoreView change only while that
 * adapter is the one shown.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.LeaderboardAdapter2;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.ItemPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class ScoreListCallback extends ItemPageCallback {
    final ScoreView owner;
    private final List items;
    private final LeaderboardAdapter2 adapter;

    ScoreListCallback(ScoreView view, List items, LeaderboardAdapter2 adapter) {
        super();
        owner = view;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onPageLoaded(Achievement2 selfEntry, List entries, int totalPages, int currentPage) {
        owner.setLoading(false);
        // A late reply for a tab that is no longer shown must not overwrite the page counters of
        // the shown tab, but its entries still go into its own list.
        if (owner.listView.getAdapter() == adapter) {
            owner.pageCount = totalPages;
            owner.currentPage = currentPage;
        }
        // the current user's own entry heads the first page
        if (currentPage == 1 && selfEntry != null) {
            selfEntry.isMe = true;
            entries.add(0, selfEntry);
        }
        items.addAll(entries);
        adapter.setShowEmpty(true);
        // Load-more stays on while pages remain: page 2 of 5 gives true, and page 5 of 5 gives
        // false.
        adapter.setHasLoadMore(currentPage < totalPages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.activity, message);
        adapter.setShowEmpty(true);
        // On error the adapter is marked end-reached and loading is cleared, and the items already
        // loaded stay in place.
        adapter.setEndReached(true);
        owner.setLoading(false);
    }
}
