/*
 * Pages users into a SearchUserView list and adapter, and closes the progress indicator on both
 * success and error.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.SearchUserAdapter;
import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class SearchUserAdapterCallback extends PagedListCallback2 {
    final SearchUserView owner;
    private final List users;
    private final SearchUserAdapter adapter;

    SearchUserAdapterCallback(SearchUserView view, List users, SearchUserAdapter adapter) {
        super();
        owner = view;
        this.users = users;
        this.adapter = adapter;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(owner.context, message);
        // The tab is read when the reply arrives. Tab 0 clears myLoading and any other tab clears
        // playerLoading, so a tab switch mid-load clears the newly shown tab's flag.
        if (owner.getCurrentTab() == 0)
            owner.myLoading = false;
        else
            owner.playerLoading = false;
        // Any error ends the whole activity after the toast.
        owner.activity.finish();
    }

    @Override
    public void onPage(List page, int totalPages, int currentPage) {
        CommonUtil.dismissProgress();
        // The page counters are overwritten whatever adapter this callback holds, unlike in
        // ScoreListCallback.
        owner.pageCount = totalPages;
        owner.currentPage = currentPage;
        if (owner.getCurrentTab() == 0)
            owner.myLoading = false;
        else
            owner.playerLoading = false;
        users.addAll(page);
        adapter.setShowEmpty(true);
        // For example, currentPage 1 with pageCount 3 keeps load-more on, and 3 of 3 turns it off.
        adapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        adapter.notifyDataSetChanged();
    }
}
