package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.adapter.SearchUserAdapter;
import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.Iterator;
import java.util.List;

class SearchUserLoadCallback extends PagedListCallback2 {
    final SearchUserView owner;
    /**
     * true stands for tab 0 here: it picks myLoading on both paths instead of
     * playerLoading.
     */
    private final boolean firstPage;
    private final List users;
    private final SearchUserAdapter adapter;

    SearchUserLoadCallback(SearchUserView view, boolean firstPage, List users, SearchUserAdapter adapter) {
        super();
        owner = view;
        this.firstPage = firstPage;
        this.users = users;
        this.adapter = adapter;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.context, message);
        if (firstPage)
            owner.myLoading = false;
        else
            owner.playerLoading = false;
        // Any failure closes the whole screen.
        owner.activity.finish();
    }

    @Override
    public void onPage(List page, int totalPages, int currentPage) {
        owner.pageCount = totalPages;
        owner.currentPage = currentPage;
        if (firstPage)
            owner.myLoading = false;
        else
            owner.playerLoading = false;
        // leave the current user out of the list
        User user;
        // At most one entry matching pageName is removed. The break is needed because another
        // next() after remove on the list would throw ConcurrentModificationException.
        for (Iterator iterator = page.iterator(); iterator.hasNext(); ) {
            user = (User)iterator.next();
            if (user.getUid().equals(owner.pageName)) {
                page.remove(user);
                break;
            }
        }

        users.addAll(page);
        // markSelectedUsers runs after the new users are added, so they take part in it.
        owner.markSelectedUsers();
        adapter.setShowEmpty(true);
        adapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        adapter.notifyDataSetChanged();
    }
}
