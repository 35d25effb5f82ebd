package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.ItemPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class GameHomeFeedCallback extends ItemPageCallback {

    final GameHomeView view;

    GameHomeFeedCallback(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onPageLoaded(Achievement2 top, List items,
                             int totalPages, int currentPage) {
        view.leaderboardLoading = false;
        // pageCount and currentPage are shared with the other game home lists, so only a reply for
        // the shown tab sets them.
        if (view.tabIndex == 1) {
            view.pageCount = totalPages;
            view.currentPage = currentPage;
        }
        // on the first page the extra entry is marked and shown at the top
        if (currentPage == 1 && top != null) {
            top.isMe = true;
            // The entry goes into the list that was passed in, so that list itself gains one item
            // at index 0.
            items.add(0, top);
        }
        // Pages after the first are appended as they arrive, without the extra entry.
        view.leaderboardItems.addAll(items);
        view.leaderboardAdapter.setShowEmpty(true);
        // More pages remain while currentPage is below pageCount; page 2 of 2 reports none.
        view.leaderboardAdapter.setHasLoadMore(view.currentPage < view.pageCount);
        view.leaderboardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(view.activity, message);
        view.leaderboardAdapter.setShowEmpty(true);
        view.leaderboardAdapter.setEndReached(true);
        view.leaderboardLoading = false;
    }

}
