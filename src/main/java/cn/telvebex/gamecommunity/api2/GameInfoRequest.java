/*
 * GETs the show_game_info endpoint for a logged-in user and unwraps the GameInfo from the UserGame
 * response into GameInfoCallback.onItemLoaded. Failure text goes to onMessage or, without a
 * callback, to the base handling.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UserGame;

class GameInfoRequest extends BaseRequest {

    private final GameInfoCallback callback;

    GameInfoRequest(RequestParams params, GameInfoCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return buildUrl("show_game_info");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * There is no catch here: a response that is not a UserGame makes the cast throw out of
     * onSuccess. With no callback, success does nothing.
     */
    @Override
    public void onSuccess(Object obj) {
        if (callback != null) {
            UserGame userGame = (UserGame)obj;
            GameInfo gameInfo = userGame.getGameInfo();
            callback.onItemLoaded(gameInfo);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (callback != null)
            callback.onMessage(msg);
        else
            super.onFailure(msg);
    }

}
