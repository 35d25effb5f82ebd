package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class GameNestingCallback extends cn.telvebex.gamecommunity.api2.GameListCallback {

    final GameNestingView view;

    GameNestingCallback(GameNestingView view) {
        this.view = view;
    }

    @Override
    public void onGameListLoaded(List games) {
        // A null or empty list adds nothing, yet loading is still marked finished.
        if (games != null && !games.isEmpty()) {
            view.games.addAll(games);
        }
        view.gameAdapter.setLoadFinished(true);
        view.gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        // On error the adapter is marked both finished and failed.
        CommonUtil.showToastMessage(view.activity, message);
        view.gameAdapter.setLoadFinished(true);
        view.gameAdapter.setLoadFailed(true);
    }

}
