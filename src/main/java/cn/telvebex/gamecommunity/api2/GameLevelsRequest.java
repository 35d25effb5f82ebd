/*
 * Sends an authenticated GET to the game levels leaderboard endpoint, as started by
 * GameLevels.loadLevels, and passes the returned list of GameLevels to a GameLevelsCallback. A
 * failure or an unreadable reply reaches both the base handler and the callback's onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.GameLevelsResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class GameLevelsRequest extends BaseRequest {

    private final GameLevelsCallback callback;

    GameLevelsRequest(RequestParams param, GameLevelsCallback callback) {
        super(param);
        this.callback = callback;
    }

    @Override
    public String getHttpMethod() {
        return "GET";
    }

    @Override
    public boolean needsAuthentication() {
        return true;
    }

    @Override
    public String getPath() {
        return buildPath("leaderboards/game_levels");
    }

    @Override
    public void onFailure(String message) {
        // The base handler runs before the callback, for every failure.
        super.onFailure(message);
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public void onSuccess(Object responseObj) {
        if (callback != null) {
            try {
                // Any exception here, from the cast or from inside onLevelsLoaded, becomes the
                // localized format error.
                GameLevelsResponse response = (GameLevelsResponse) responseObj;
                List<GameLevels> levelList = response.getLevels();
                callback.onLevelsLoaded(levelList);
            } catch (Exception e) {
                onFailure(CommunitySdk.getString2(ResourceUtil
                        .getStringId("gc_unexpected_response_format")));
            }
        }
    }

}
