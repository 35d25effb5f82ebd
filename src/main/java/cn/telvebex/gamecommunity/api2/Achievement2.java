package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.util.ScoreRequest;

/**
 * Model类：排行榜成绩条目，也是成绩上传与排行榜查询的入口
 */
public class Achievement2 extends BaseModel {

    String code;
    /** 用户名 */
    String name;
    String title;
    String description;
    int count;
    long score;
    String userId;
    /** 名次 */
    int rank;
    /** 头像URL */
    String iconUrl;
    String completeDate;
    /** true for the current user's own entry, which the lists mark and never offer a challenge on */
    public boolean isMe;

    /**
     * 上传成绩，结果带回排行榜
     */
    public static void submitScore(String leaderboardId, long score, ScoreSubmitCallback callback) {
        new ScoreSubmitWithResultRequest(scoreParams(leaderboardId, score), callback, leaderboardId, score).execute();
    }

    /**
     * 上传成绩，结果只带回服务器消息
     */
    public static void submitScore(String leaderboardId, long score, SubmitResultCallback callback) {
        new ScoreSubmitRequest(scoreParams(leaderboardId, score), callback, leaderboardId, score).execute();
    }

    /**
     * The score goes out as a decimal string under "score", the key the pending-request queue
     * compares.
     */
    private static RequestParams scoreParams(String leaderboardId, long score) {
        RequestParams params = new RequestParams();
        params.put("leaderboard_id", leaderboardId);
        params.put("score", String.valueOf(score));
        return params;
    }

    /**
     * 分页获取排行榜成绩; the current user's entry comes as the header of each page
     */
    public static void loadScores(ScoreRequest request, int pageNo, int pageSize, ItemPageCallback callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(request.getGameId()))
            params.put("product_id", request.getGameId());
        params.put("leaderboard_id", request.getLeaderboardId());
        params.put("leaderboard_type", String.valueOf(request.getLeaderboardType()));
        // 0 total, 1 day, 2 week, 3 month
        params.put("data_span", String.valueOf(request.getDataSpan()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new ScoreListRequest(params, callback).execute();
    }

    /**
     * Keys follow the columns of the Score table.
     */
    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor descriptor = new ItemType(Achievement2.class, "highScore");
        descriptor.getAccessors().put("uid", new ItemUidAccessor());
        descriptor.getAccessors().put("name", new ItemNameAccessor());
        descriptor.getAccessors().put("profilePictureUrl", new ItemIconUrlAccessor());
        descriptor.getAccessors().put("rank", new ItemRankAccessor());
        descriptor.getAccessors().put("score", new ItemScoreAccessor());
        descriptor.getAccessors().put("completeDate", new ItemCompleteDateAccessor());
        descriptor.getAccessors().put("code", new ItemCodeAccessor());
        descriptor.getAccessors().put("title", new ItemTitleAccessor());
        descriptor.getAccessors().put("description", new ItemDescriptionAccessor());
        descriptor.getAccessors().put("count", new ItemCountAccessor());
        return descriptor;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCompleteDate() {
        return completeDate;
    }

}
