package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.PagedGameListCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class GameListCallback extends PagedGameListCallback {

    final GameListView view;

    GameListCallback(GameListView view) {
        this.view = view;
    }

    @Override
    public void onPageLoaded(List games, int pageCount,
                             int currentPage) {
        view.pageCount = pageCount;
        view.currentPage = currentPage;
        view.loading = false;
        // The games are appended before their type is set and they are saved; the loop changes the same
        // objects the list holds.
        view.games.addAll(games);
        for (GameInfo game : (List<GameInfo>) games) {
            game.setCacheType(view.gameType);
            // Each game is kept in the local database under its list's type, for load() to show.
            GameCommunityDbHelper.getInstance(view.context).saveGame(game);
        }
        view.gameAdapter.setShowEmpty(true);
        // More pages remain while currentPage is below pageCount.
        view.gameAdapter.setHasLoadMore(view.currentPage < view.pageCount);
        view.gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        view.loading = false;
        CommonUtil.showToastMessage(view.context, message);
        view.gameAdapter.setShowEmpty(true);
        view.gameAdapter.setEndReached(true);
    }

}
