/*
 * Holds the fields of one score entry, with ids for the game, user, leaderboard, challenge and
 * achievement plus the score itself. Every field is private and is reached only through the
 * setters and getters here. The string fields start as "" and score starts as "0", so a getter
 * returns null only if a setter stored null.
 */
package cn.telvebex.gamecommunity.api2;

public class PendingScoreUpload {
    /** _id of the SavedData row this entry was read from */
    private long rowId;

    private String gameId = "";

    private long userId;

    /**
     * The text uid is held beside the numeric userId; the two are set independently, and nothing
     * here keeps them in step.
     */
    private String uid = "";

    private String leaderboardId = "";

    private String challengeId = "";

    private String challengeLeaderboardId = "";

    private String achievementId = "";

    /**
     * The score is stored as a String, so callers that need a number must parse it themselves,
     * starting from the default "0".
     */
    private String score = "0";

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public void setLeaderboardId(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getChallengeLeaderboardId() {
        return challengeLeaderboardId;
    }

    public void setChallengeLeaderboardId(String challengeLeaderboardId) {
        this.challengeLeaderboardId = challengeLeaderboardId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

}
