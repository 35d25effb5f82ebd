/*
 * Holds one challenge record and starts the network calls about challenges. Each static method
 * packs its arguments into RequestParams, hands them with the listener to a request object and
 * calls execute, so results arrive only through the listener. Parameter spellings differ between
 * calls (challengerId in deleteChallenger, challenger_id in endChallenge and uploadChallengeScore)
 * and must stay as written. challengerSchema pairs schema keys with accessors that read and write
 * this object's fields, and several keys do not match the field they reach.
 */
package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.request.RequestParams;

/**
 * Model类：挑战
 */
public class Challenger extends BaseModel {

  String challengerId;
  /** 经验点 */
  int experimentNum;
  /**
   * Kept separate from availableTimeText: the schema key availableTime is served by
   * ChallengerAvailableTimeAccessor, which writes the text field, not this one.
   */
  long availableTime;
  String challengerUid;
  /**
   * Filled through the schema key byChallengerUid; submitChallenge does not read it.
   */
  String challengerByUid;
  /**
   * Public field that submitChallenge reads for by_challenger_uid. It is separate from
   * challengerByUid.
   */
  public String byChallengerUid;
  String content;
  /**
   * Text form of the ratio, read and written by ChallengerRatioAccessor; getRatioValue returns the
   * separate int ratioValue.
   */
  String ratio;
  /** 荣誉点 */
  int honorPoints;
  /** 胜利次数 */
  int victoryNum;
  /** 失败次数 */
  int failureNum;
  String leaderboardId;
  int honorUse;
  int peopleNum;
  /** 类别 */
  int challengerType;
  String leaderboardIdValue;
  private String availableTimeText;
  /**
   * The chosen challenge duration. submitChallenge sends it as time_long.
   */
  private String timeLong;
  /**
   * Returned by getAvailableTimeValue; independent of availableTime and availableTimeText.
   */
  int availableTimeValue;
  int ratioValue;
  int challengerTypeId;
  /** 参加人数 */
  int participantNum;
  String leaderboardKey;
  String name;
  String title;
  int round;
  int level;
  int index;
  int honorUseCount;

  public boolean loading = false;

  public Challenger() {
  }

  /**
   * 获取我的挑战列表
   */
  public static void getChallengerList(int pageNo, int pageSize, int version,
      ChallengeMovementListListener listener) {
    // Sends pageNo, pageSize and version; getChallengerRanking sends the same three values but
    // through ChallengeExpRequest instead of ChallengerListRequest.
    RequestParams params = new RequestParams();
    params.put("pageNo", String.valueOf(pageNo));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("version", String.valueOf(version));
    new ChallengerListRequest(params, listener).execute();
  }

  /**
   * 分页获取挑战列表
   */
  public static void getChallengerPage(int pageNo, int pageSize,
      ChallengeMovementListListener listener) {
    // Unlike getChallengerList, no version parameter is sent here.
    RequestParams params = new RequestParams();
    params.put("pageNo", String.valueOf(pageNo));
    params.put("pageSize", String.valueOf(pageSize));
    new ChallengeMovementListRequest(params, listener).execute();
  }

  /**
   * 提交一个挑战
   */
  public static void submitChallenge(Challenger challenger,
      UserSponsorChallengeListener listener) {
    RequestParams params = new RequestParams();
    // challenger_type and experiment_num are always sent, including 0 for a Challenger whose
    // fields were never set.
    params.put("challenger_type", String.valueOf(challenger.getChallengerType()));
    params.put("experiment_num", String.valueOf(challenger.getExperimentNum()));
    // String.valueOf turns a null time_long into the text "null".
    params.put("time_long", String.valueOf(challenger.getTimeLong()));
    // Left out when null or empty.
    if (!TextUtils.isEmpty(challenger.byChallengerUid))
      params.put("by_challenger_uid", challenger.byChallengerUid);
    // g_leaderboard_id is left out when the leaderboard ID is null or empty.
    if (!TextUtils.isEmpty(challenger.getLeaderboardId()))
      params.put("g_leaderboard_id", challenger.getLeaderboardId());
    // Only positive counts are sent: with peopleNum 0 or honorUse 0, the people_num or honor_use
    // parameter is left out entirely.
    if (challenger.getPeopleNum() > 0)
      params.put("people_num", String.valueOf(challenger.getPeopleNum()));
    if (challenger.getHonorUse() > 0)
      params.put("honor_use", String.valueOf(challenger.getHonorUse()));
    new UserSponsorChallengeRequest(params, listener).execute();
  }

  /**
   * 获取挑战记录
   */
  public static void getChallengeRecord(UserChallengerListener listener) {
    // Takes no parameters; the request is built from the listener alone.
    new UserChallengerRequest(listener).execute();
  }

  /**
   * 按挑战ID删除挑战
   */
  public static void deleteChallenger(String challengerId,
      DeleteChallengerListener listener) {
    RequestParams params = new RequestParams();
    // The key is spelled challengerId here, unlike challenger_id in endChallenge; keep each
    // spelling as written.
    params.put("challengerId", challengerId);
    new DeleteChallengerRequest(params, listener).execute();
  }

  /**
   * 按挑战ID结束挑战
   */
  public static void endChallenge(String challengerId,
      EndChallengeListener listener) {
    RequestParams params = new RequestParams();
    params.put("challenger_id", challengerId);
    new EndChallengeRequest(params, listener).execute();
  }

  /**
   * 上传挑战成绩, 未指定排行榜时使用"0"
   */
  public static void uploadChallengeScore(String challengerId,
      String leaderboardId, long challengeScore,
      UploadChallengeScoreListener listener) {
    RequestParams params = new RequestParams();
    params.put("challenger_id", challengerId);
    // A null or empty leaderboard ID is sent as leaderboard_id=0, so the parameter is always
    // present.
    if (!TextUtils.isEmpty(leaderboardId)) {
      params.put("leaderboard_id", leaderboardId);
    } else {
      params.put("leaderboard_id", "0");
    }
    // The long score is sent as its decimal text; for example, 1500 becomes "1500".
    params.put("challenge_score", String.valueOf(challengeScore));
    // The request also gets the raw arguments, so it sees the original leaderboardId (for example
    // null) rather than the "0" placed in params.
    new UploadChallengeScoreRequest(params, listener, challengerId,
        leaderboardId, challengeScore).execute();
  }

  /**
   * 获取挑战排行列表
   */
  public static void getChallengerRanking(int pageNo, int pageSize, int version,
      ChallengeMovementListListener listener) {
    RequestParams params = new RequestParams();
    params.put("pageNo", String.valueOf(pageNo));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("version", String.valueOf(version));
    new ChallengeExpRequest(params, listener).execute();
  }

  /**
   * Builds a new descriptor on each call. Schema keys need not match field names: score,
   * startTime, endTime, chgFlag, uploadNum and curBestScore name no field of this class.
   */
  public static EntityDescriptor challengerSchema() {
    EntityDescriptor descriptor = new ChallengerSchema(Challenger.class,
        "challenger");
    descriptor.getAccessors().put("challengerId", new ChallengerIdAccessor());
    descriptor.getAccessors().put("experimentNum", new ChallengerExperimentNumAccessor());
    descriptor.getAccessors().put("availableTime", new ChallengerAvailableTimeAccessor());
    descriptor.getAccessors().put("challengerUid", new ChallengerUidAccessor());
    // This key reaches challengerByUid, not the public byChallengerUid field that submitChallenge
    // sends.
    descriptor.getAccessors().put("byChallengerUid", new ByChallengerUidAccessor());
    descriptor.getAccessors().put("content", new ChallengerContentAccessor());
    descriptor.getAccessors().put("ratio", new ChallengerRatioAccessor());
    descriptor.getAccessors().put("honorPoints", new ChallengerHonorPointsAccessor());
    descriptor.getAccessors().put("honorUse", new ChallengeTimeAccessor());
    descriptor.getAccessors().put("victoryNum", new ChallengeCountAccessor());
    descriptor.getAccessors().put("failureNum", new ChallengeLimitAccessor());
    descriptor.getAccessors().put("score", new ChallengeScoreAccessor());
    descriptor.getAccessors().put("startTime", new ChallengeNameAccessor());
    descriptor.getAccessors().put("endTime", new ChallengeTitleAccessor());
    descriptor.getAccessors().put("peopleNum", new ChallengeStateAccessor());
    descriptor.getAccessors().put("participantNum", new ChallengeStepAccessor());
    descriptor.getAccessors().put("challengerType", new ChallengeOrderAccessor());
    descriptor.getAccessors().put("leaderboardId", new ChallengeUrlAccessor());
    descriptor.getAccessors().put("chgFlag", new ChallengeRoundAccessor());
    descriptor.getAccessors().put("uploadNum", new ChallengeLevelAccessor());
    descriptor.getAccessors().put("curBestScore", new ChallengeIndexAccessor());
    return descriptor;
  }

  /**
   * @return 挑战ID
   */
  public String getChallengerId() {
    return challengerId;
  }

  /**
   * @param experimentNum
   *          经验点
   */
  public void setExperimentNum(int experimentNum) {
    // Sent as experiment_num by submitChallenge, even when 0.
    this.experimentNum = experimentNum;
  }

  /**
   * @param timeLong
   *          提交挑战时作为time_long参数发送的值
   */

  public void setTimeLong(String timeLong) {
    this.timeLong = timeLong;
  }

  /**
   * @return 经验点
   */
  public int getExperimentNum() {
    return experimentNum;
  }

  /**
   * @param challengerType
   *          挑战类别
   */
  public void setChallengerType(int challengerType) {
    // Sent as challenger_type by submitChallenge.
    this.challengerType = challengerType;
  }

  /**
   * @param availableTime
   */
  public void setAvailableTimeText(String availableTime) {
    // Despite the parameter name, this sets availableTimeText, the value
    // ChallengerAvailableTimeAccessor reads and writes.
    this.availableTimeText = availableTime;
  }

  /**
   * @return 提交挑战时作为time_long参数发送的值
   */
  public String getTimeLong() {
    return timeLong;
  }

  /**
   * @param peopleNum
   *          期望活动人数
   */
  public void setPeopleNum(int peopleNum) {
    // A value of 0 or less keeps people_num out of the submitChallenge request.
    this.peopleNum = peopleNum;
  }

  /**
   * @param leaderboardId
   *          排行榜ID
   */
  public void setLeaderboardId(String leaderboardId) {
    // A null or empty value keeps g_leaderboard_id out of submitChallenge.
    this.leaderboardId = leaderboardId;
  }

  /**
   * @return 挑战内容
   */
  public String getContent() {
    return content;
  }

  /**
   * @param honorUse
   *          荣誉点消费
   */
  public void setHonorUse(int honorUse) {
    // A value of 0 or less keeps honor_use out of the submitChallenge request.
    this.honorUse = honorUse;
  }

  /**
   * @return 挑战类别
   */
  public int getChallengerType() {
    return challengerType;
  }

  /**
   * @return 挑战时间的长短
   */
  public int getAvailableTimeValue() {
    return availableTimeValue;
  }

  /**
   * @return 比率
   */
  public String getRatio() {
    return ratio;
  }

  /**
   * @return 胜利次数
   */
  public int getVictoryNum() {
    return victoryNum;
  }

  /**
   * @return 失败次数
   */
  public int getFailureNum() {
    return failureNum;
  }

  /**
   * @return 比率值
   */
  public int getRatioValue() {
    // Separate from the ratio string, which getRatio returns.
    return ratioValue;
  }

  /**
   * @return 挑战者ID
   */
  public String getChallengerUid() {
    return challengerUid;
  }

  /**
   * @return 荣誉点
   */
  public int getHonorPoints() {
    return honorPoints;
  }

  /**
   * @return 期望活动人数
   */
  public int getPeopleNum() {
    return peopleNum;
  }

  /**
   * @return 参加人数
   */
  public int getParticipantNum() {
    return participantNum;
  }

  /**
   * @return 荣誉点消耗
   */
  public int getHonorUse() {
    return honorUse;
  }

  /**
   * @return 有效时间
   */
  public String getAvailableTimeText() {
    return availableTimeText;
  }

  /**
   * @return 排行榜ID
   */
  public String getLeaderboardId() {
    return leaderboardId;
  }

}
