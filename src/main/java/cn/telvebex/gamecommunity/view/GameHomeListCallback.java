package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.AchievementPageLoadCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

/**
 * Appends each page of achievements to achievementItems in the game home view.
 */
class GameHomeListCallback extends AchievementPageLoadCallback {

    final GameHomeView view;

    GameHomeListCallback(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onPage(List items, int pageCount, int currentPage) {
        view.achievementLoading = false;
        // pageCount and currentPage are shared with the other game home list callbacks, so only a
        // reply for the shown tab sets them.
        if (view.tabIndex == 2) {
            view.pageCount = pageCount;
            view.currentPage = currentPage;
        }
        view.achievementItems.addAll(items);
        view.achievementAdapter.setShowEmpty(true);
        view.achievementAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        // On error the loading flag is cleared and the adapter is marked both finished and failed.
        view.achievementLoading = false;
        CommonUtil.showToastMessage(view.activity, message);
        view.achievementAdapter.setShowEmpty(true);
        view.achievementAdapter.setEndReached(true);
    }

}
