/*
 * Fills GameNestingView's game list from a single unpaged reply. Non-empty results are appended
 * and the adapter is refreshed. An error message shows a toast and marks the list ended.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

/**
 * The api2 superclass shares its simple name with view.GameListCallback, so it is fully
 * qualified.
 */
class GameNestingCallback extends cn.telvebex.gamecommunity.api2.GameListCallback {

    final GameNestingView view;

    GameNestingCallback(GameNestingView view) {
        this.view = view;
    }

    @Override
    public void onGameListLoaded(List games) {
        // A null or empty list adds nothing, but the adapter is still told it may show its empty
        // state.
        if (games != null && !games.isEmpty()) {
            view.games.addAll(games);
        }
        view.gameAdapter.setShowEmpty(true);
        view.gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(view.activity, message);
        view.gameAdapter.setShowEmpty(true);
        view.gameAdapter.setEndReached(true);
    }

}
