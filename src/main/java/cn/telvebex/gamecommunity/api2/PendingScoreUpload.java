package cn.telvebex.gamecommunity.api2;

/**
 * Plain holder, not a BaseModel; string fields start empty rather than null, so getters stay
 * non-null unless a setter passes null.
 */
public class PendingScoreUpload {
    /** _id of the SavedData row this entry was read from */
    private long rowId;

    private String nickname = "";

    private long userId;

    private String avatarUrl = "";

    private String signature = "";

    private String region = "";// 地区

    private String level = "";// 等级

    private String remark = "";

    /**
     * Kept as text starting at "0", so a numeric score must be turned into a String before
     * setScore.
     */
    private String score = "0";

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
