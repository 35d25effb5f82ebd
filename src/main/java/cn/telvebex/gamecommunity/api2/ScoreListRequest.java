package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.LeaderboardResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Fetches one page of a leaderboard: the high scores, with the current user's own entry apart.
 */
class ScoreListRequest extends BaseRequest {

    private final ItemPageCallback callback;

    ScoreListRequest(RequestParams params, ItemPageCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback == null) return;
        try {
            LeaderboardResponse response = (LeaderboardResponse) obj;
            callback.onPageLoaded(response.getCurrentUserHighScore(), response.getHighScores(),
                    response.getPagecount().intValue(), response.getCurrentPage().intValue());
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null)
            callback.onMessage(message);
        else
            super.onFailure(message);
    }

    @Override
    public String getPath() {
        return buildPath("leaderboards/high_scores");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
