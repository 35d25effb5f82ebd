/*
 * Sends an authenticated GET to the friend game sharing endpoint and hands the returned game list
 * to a GameListCallback. Failures, including a reply that cannot be read as a
 * FriendGameSharingResponse, go to the callback's onMessage, or to the base handler only when no
 * callback exists.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.FriendGameSharingResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class FriendGameSharingRequest extends BaseRequest {

    private final GameListCallback callback;

    FriendGameSharingRequest(RequestParams param,GameListCallback callback) {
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
        return buildPath("friend_game_sharing");
    }

    @Override
    public void onSuccess(Object responseObj) {
        // Without a callback the reply is ignored and never parsed.
        if(callback!=null){
            try{
                FriendGameSharingResponse response = (FriendGameSharingResponse)responseObj;
                List<GameInfo> gameList = response.getGameList();
                callback.onGameListLoaded(gameList);
            }catch(Exception e){
                e.printStackTrace();
                // This calls the override below, so the format error reaches the same callback,
                // including when onGameListLoaded itself threw.
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Unlike ChallengeSituationRequest, the base handler is skipped whenever a callback
        // exists.
        if(callback!=null){
            callback.onMessage(message);
        }else{
            super.onFailure(message);
        }
    }
}
