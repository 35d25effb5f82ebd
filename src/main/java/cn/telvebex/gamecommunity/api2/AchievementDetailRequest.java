package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Posts the unlock of one achievement. On failure the unlock may be queued locally for a later
 * upload, once per achievement.
 */
class AchievementDetailRequest extends BaseRequest {

    private final String achievementId;
    private final AchievementUnlockCallback listener;

    AchievementDetailRequest(RequestParams params, String achievementId, AchievementUnlockCallback listener) {
        super(params);
        this.achievementId = achievementId;
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildPath("achievement/unlock_achievement");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener == null) return;
        try {
            listener.onResult(((Response) obj).getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
        }
    }

    @Override
    public void onFailure(String message) {
        // Queued under the same rule as a score: auto refresh on and a user signed in.
        if (CommunitySdk.getInstance().isAutoRefresh() && CommunitySdk.getInstance().getCurrentUser() != null) {
            PendingScoreUpload unlock = new PendingScoreUpload();
            unlock.setGameId(CommunitySdk.getInstance().getUserName());
            unlock.setUid(CommunitySdk.getInstance().getCurrentUser().getUserId());
            unlock.setAchievementId(achievementId);
            GameCommunityDbHelper.getInstance(CommunitySdk.getInstance().getContext()).insertScoreIfAbsent(unlock);
        }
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
