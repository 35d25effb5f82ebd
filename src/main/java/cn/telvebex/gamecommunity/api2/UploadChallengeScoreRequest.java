/*
 * Posts a score to challenger/upload_challenge_score and reports the response message and
 * Challenger to the listener. On any failure, including an unreadable success response, onFailure
 * may first queue the score as a PendingScoreUpload through GameCommunityDbHelper. It then tells
 * the listener through onMessage, or falls back to the base class when there is no listener.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UploadChallengeScoreResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Uploads a challenge score. It keeps the id, leaderboard id and score so that a failed upload can
 * be saved locally.
 */
class UploadChallengeScoreRequest extends BaseRequest {
    private final UploadChallengeScoreListener listener;
    /**
     * Used only by onFailure to build the saved record; the request itself sends whatever params
     * holds.
     */
    private final String challengeId;
    private final String leaderboardId;
    private final long score;

    UploadChallengeScoreRequest(RequestParams params, UploadChallengeScoreListener listener,
                                String id, String leaderboardId, long score) {
        super(params);
        this.listener = listener;
        this.challengeId = id;
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/upload_challenge_score");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                UploadChallengeScoreResponse response = (UploadChallengeScoreResponse)obj;
                String text = response.getMessage();
                Challenger callback = response.getChallenger();
                listener.onUploaded(text, callback);
            } catch (Exception e) {
                e.printStackTrace();
                // Reaches the override below, so a malformed success response can also write a
                // pending score row.
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // store the score locally when the upload fails
        if (CommunitySdk.getInstance().isAutoRefresh() && CommunitySdk.getInstance().getCurrentUser() != null) {
            // Runs only when auto refresh is on and a user is signed in. The score is stored as
            // decimal text, for example 1200 becomes "1200".
            PendingScoreUpload info = new PendingScoreUpload();
            // The game id field is set from the SDK's user name and the uid from the current user,
            // which the condition above has already checked for null.
            info.setGameId(CommunitySdk.getInstance().getUserName());
            info.setUid(CommunitySdk.getInstance().getCurrentUser().getUserId());
            info.setChallengeId(this.challengeId);
            info.setChallengeLeaderboardId(this.leaderboardId);
            info.setScore(String.valueOf(this.score));
            // The row is written before the listener hears of the failure, and it is written
            // whether or not a listener exists.
            GameCommunityDbHelper.getInstance(CommunitySdk.getInstance().getContext()).saveScoreByKey(info);
        }

        if (listener != null) {
            listener.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
