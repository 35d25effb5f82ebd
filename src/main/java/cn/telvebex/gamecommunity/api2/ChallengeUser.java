/*
 * Models one entry of a challenge situation list, filled from response data through the field
 * mapping that createMapping builds, and offers a static call that requests a page of entries.
 * Each mapped key has a converter that writes one field. Three converters also copy the value into
 * a second field: name into displayName, uid into userId and profilePictureUrl into pictureUrl.
 * The fields are package-private so the accessor classes can write them, and the public getters
 * only read them.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;

public class ChallengeUser extends BaseModel {

    /**
     * Builds the mapping registered under the name challengeUser. Each key names the converter for
     * one field, and ChallengeUserMapping supplies the empty records to fill.
     */
    public static FieldDescriptor createMapping() {
        FieldDescriptor mapping = new ChallengeUserMapping(ChallengeUser.class,
                "challengeUser");
        mapping.getConverters().put("name", new ChallengeNameAccessor2());
        mapping.getConverters().put("uid", new ChallengeUidAccessor());
        mapping.getConverters().put("challengeUid", new ChallengeUidTargetAccessor());
        mapping.getConverters().put("challengeScore", new ChallengeScoreAccessor2());
        mapping.getConverters().put("challengeRank", new ChallengeRankAccessor());
        mapping.getConverters().put("challengeUserScore",
                new ChallengeUserScoreAccessor());
        mapping.getConverters().put("challengeUserName", new ChallengeUserNameAccessor());
        mapping.getConverters().put("challengeUserPictureUrl",
                new ChallengeUserPictureUrlAccessor());
        mapping.getConverters().put("hisScore", new ChallengeHisScoreAccessor());
        mapping.getConverters().put("result", new ChallengeResultAccessor());
        mapping.getConverters().put("profilePictureUrl",
                new ChallengeProfilePictureUrlAccessor());
        return mapping;
    }

    /**
     * The three values go out as request parameters, with the numbers turned into text (pageNo 2
     * becomes "2"). The result or error reaches the callback through ChallengeSituationRequest.
     */
    public static void loadSituation(String challengerId, int pageNo,
                                     int pageSize, ChallengeSituationCallback callback) {
        RequestParams param = new RequestParams();
        param.put("challenger_id", challengerId);
        param.put("pageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        BaseRequest process = new ChallengeSituationRequest(param,
                callback);
        process.launch();
    }

    /**
     * displayName has no converter of its own and is set only when name is written; userId and
     * pictureUrl below are likewise set only alongside uid and profilePictureUrl.
     */
    String displayName;
    String name;

    String userId;
    String uid;

    String challengeUid;
    int challengeScore;
    int challengeRank;

    int hisScore;
    int result;

    int challengeUserScore;
    String challengeUserName;
    String challengeUserPictureUrl;

    String profilePictureUrl;
    String pictureUrl;

    public ChallengeUser() {
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public int getChallengeScore() {
        return challengeScore;
    }

    public int getChallengeRank() {
        return challengeRank;
    }

    public int getResult() {
        return result;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getChallengeUserPictureUrl() {
        return challengeUserPictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getChallengeUserScore() {
        return challengeUserScore;
    }

    public int getHisScore() {
        return hisScore;
    }

    public String getChallengeUserName() {
        return challengeUserName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getChallengeUid() {
        return challengeUid;
    }

    public String getUserId() {
        return userId;
    }

}
