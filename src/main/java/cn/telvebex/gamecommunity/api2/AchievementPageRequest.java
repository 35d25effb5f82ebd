package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.GameUserResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Fetches one page of a game's players with their achievement counts, or only the friends among
 * them with friend_flag.
 */
class AchievementPageRequest extends BaseRequest {

    private final AchievementPageLoadCallback listener;

    AchievementPageRequest(RequestParams params, AchievementPageLoadCallback listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildPath("achievement/achievement_list");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                GameUserResponse response = (GameUserResponse) obj;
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
