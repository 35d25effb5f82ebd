package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.GameLeaderboardListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * GET of the current game's leaderboard categories, roots and children in one list.
 */
class LeaderboardListRequest extends BaseRequest {

    private final CategoryLoadCallback callback;

    LeaderboardListRequest(CategoryLoadCallback callback) {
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
            callback.onLoaded(((GameLeaderboardListResponse) obj).getLeaderboardList());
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
        return buildPath("leaderboards/game_leaderboard_list");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
