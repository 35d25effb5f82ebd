/*
 * Handles the game lookup for the share screen. On success it records the game's details URL on
 * ShareCreateView, shows the share content and caches the game in the local database. On a message
 * it shows a toast and closes the screen.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.GameInfoCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ShareCreateCallback extends GameInfoCallback {

    final ShareCreateView view;

    ShareCreateCallback(ShareCreateView view) {
        this.view = view;
    }

    @Override
    public void onItemLoaded(GameInfo game) {
        // A null game still shows the content, with gameUrl set to null and nothing cached.
        view.gameUrl = game != null ? game.getGameDetailsUrl() : null;
        view.showShareContent();
        if(game!=null) {
            GameCommunityDbHelper.getInstance(view.activity).saveGame(game);// 保存到本地数据库,用于缓存
        }
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(view.activity,message);
        view.activity.finish();
    }

}
