/*
 * Applies achievement page replies to AchievementPlayerView. A page stores the paging counters,
 * clears loading, appends the users and refreshes the adapter. A message shows a toast, then marks
 * the list empty-capable and ended.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.AchievementPageLoadCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class AchievementLoadCallback extends AchievementPageLoadCallback {

    final AchievementPlayerView view;

    AchievementLoadCallback(AchievementPlayerView view) {
        this.view = view;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(view.context, message);
        view.adapter.setShowEmpty(true);
        view.adapter.setEndReached(true);
        view.loading = false;
    }

    @Override
    public void onPage(List users, int pageCount, int currentPage) {
        view.currentPage = currentPage;
        view.pageCount = pageCount;
        view.loading = false;
        // Users are appended rather than replaced, so successive pages build up one list.
        view.users.addAll(users);
        view.adapter.setShowEmpty(true);
        view.adapter.notifyDataSetChanged();
    }

}
