package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class SearchUserMoreCallback extends PagedListCallback2 {
    final SearchUserView owner;

    SearchUserMoreCallback(SearchUserView view) {
        super();
        owner = view;
    }

    /**
     * Unlike the other search callbacks, a failure here neither closes the screen nor marks the
     * end as reached.
     */
    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.context, message);
        owner.firstTabLoading = false;
    }

    @Override
    public void onPage(List page, int totalPages, int currentPage) {
        // This callback always works on tab 0's list and adapter.
        owner.totalPages = totalPages;
        owner.currentPage = currentPage;
        owner.firstTabLoading = false;
        owner.firstTabUsers.addAll(page);
        owner.syncSelection();
        owner.firstTabAdapter.setShowEmpty(true);
        owner.firstTabAdapter.setHasLoadMore(owner.currentPage < owner.totalPages);
        owner.firstTabAdapter.notifyDataSetChanged();
    }
}
