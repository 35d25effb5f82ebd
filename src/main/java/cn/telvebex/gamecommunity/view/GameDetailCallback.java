/*
 * Handles the game detail reply for GameHomeView. A loaded game is saved to the local database and
 * shown. A null game or an error message shows a short no-detail toast and finishes the activity.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.GameInfoCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class GameDetailCallback extends GameInfoCallback {

    final GameHomeView view;
    /**
     * This is the game known before the request and may be null. It is used only to decide whether
     * the image still has to be loaded.
     */
    private final GameInfo game;

    GameDetailCallback(GameHomeView view, GameInfo game) {
        this.view = view;
        this.game = game;
    }

    @Override
    public void onItemLoaded(GameInfo item) {
        if (item == null) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_game_no_detail_info"));
            view.activity.finish();
        } else {
            GameCommunityDbHelper.getInstance(view.activity).saveGame(item);
            view.showGameInfo(item);
            // The image is loaded from the fresh item only when the earlier game is missing or had
            // no image data.
            if (game == null || game.getImageData() == null) {
                GameInfo.showGameImage(view.activity, item, view.gameIcon);
            }
        }
    }

    @Override
    public void onMessage(String message) {
        // A message ends the screen the same way a null item does, and the message text itself is
        // not shown.
        CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_game_no_detail_info"));
        view.activity.finish();
    }

}
