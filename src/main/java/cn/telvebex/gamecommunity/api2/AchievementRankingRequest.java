package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.AchievementUsersResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Fetches one page of the users who completed an achievement, in rank order.
 */
class AchievementRankingRequest extends BaseRequest {

    private final AchievementPageLoadCallback listener;

    AchievementRankingRequest(RequestParams params, AchievementPageLoadCallback listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildPath("achievement/complete_achievement_users");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                AchievementUsersResponse response = (AchievementUsersResponse) obj;
                listener.onPage(response.getUsers(), response.getPagecount().intValue(), response.getCurrentPage().intValue());
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        if (listener != null)
            listener.onMessage(message);
        else
            super.onFailure(message);
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
