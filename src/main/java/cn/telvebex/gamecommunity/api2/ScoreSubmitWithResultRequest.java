/*
 * Posts a score to leaderboards/ and returns the message together with ranking data to a
 * ScoreSubmitCallback. On failure, when auto-refresh is on and a user is signed in, the score is
 * saved locally as a PendingScoreUpload before the failure is reported.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.LeaderboardResponse;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ScoreSubmitWithResultRequest extends BaseRequest {

    private final ScoreSubmitCallback callback;
    /**
     * leaderboardId and score are kept only so that a failed submit can be recorded in the
     * database.
     */
    private final String leaderboardId;
    private final long score;

    ScoreSubmitWithResultRequest(RequestParams requestParams, ScoreSubmitCallback callback, String leaderboardId, long score) {
        super(requestParams);
        this.callback = callback;
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object response) {
        if (callback == null) return;
        try {
            Response scoreSubmitResponse = (Response) response;
            // Only a LeaderboardResponse carries ranking data. Any other Response still reports
            // success, with the message but with null for both the top list and the user's score,
            // so onSubmitted must accept nulls.
            if (scoreSubmitResponse instanceof LeaderboardResponse) {
                LeaderboardResponse leaderboardResponse = (LeaderboardResponse) scoreSubmitResponse;
                List<Achievement2> topList = leaderboardResponse.getHighScores();
                Achievement2 currentUserScore = leaderboardResponse.getCurrentUserHighScore();
                callback.onSubmitted(scoreSubmitResponse.getMessage(), topList, currentUserScore);
            } else
                callback.onSubmitted(scoreSubmitResponse.getMessage(), null, null);
        } catch (Exception e) {
            // Any exception here, including one thrown inside onSubmitted, is reported as the
            // unexpected-format failure, and that failure also saves the score locally when the
            // conditions below hold.
            e.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            return;
        }
    }

    @Override
    public void onFailure(String message) {
        // The current user must be non-null, because its user id is read for the uid.
        if (CommunitySdk.getInstance().isAutoRefresh() && CommunitySdk.getInstance().getCurrentUser() != null) {
            PendingScoreUpload scoreUpload = new PendingScoreUpload();
            scoreUpload.setGameId(CommunitySdk.getInstance().getUserName());
            scoreUpload.setUid(CommunitySdk.getInstance().getCurrentUser().getUserId());
            scoreUpload.setLeaderboardId(leaderboardId);
            // The long score is saved as text; for example, 1500 becomes "1500".
            scoreUpload.setScore(String.valueOf(score));
            GameCommunityDbHelper.getInstance(CommunitySdk.getInstance().getContext()).saveScore(scoreUpload);
        }
        // With a callback, the message goes only to the callback; otherwise the base class handles
        // it.
        if (callback != null)
            callback.onMessage(message);
        else
            super.onFailure(message);
    }

    @Override
    public String getPath() {
        return buildPath("leaderboards/");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
