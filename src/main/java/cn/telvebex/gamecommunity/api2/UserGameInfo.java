/*
 * Holds one user's stats for one game, together with the GameInfo that game refers to.
 * fetchUserGames starts a network request for a user's list of games. buildSchema describes how
 * the userGame mapping's keys map onto the fields through accessor objects. The fields are
 * package-private so those accessors can read and write them directly, without getters.
 */
package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.request.RequestParams;

public class UserGameInfo extends BaseModel {

  String uid;

  /**
   * ProductIdAccessor writes this field together with the product ID held in game, but
   * setProductId here changes only this field, so the two can differ.
   */
  String productId;

  int gameFeint;

  int achievementNum;

  int highestScore;

  int rank;

  String achievementDate;

  String scoreDate;

  String lastDate;
  
  /**
   * Created along with the model so the name, image URL and product ID accessors can write into it
   * without a null check; setting it to null would make those accessors throw.
   */
  public GameInfo game = new GameInfo();

  /**
   * With a null or empty uid the uid parameter is left out entirely rather than sent blank;
   * results reach the caller through callback.
   */
  public static void fetchUserGames(String uid,
                                    UserGameListCallback callback) {
    RequestParams params = new RequestParams();
    if (!TextUtils.isEmpty(uid)) {
      params.put("uid", uid);
    }
    new UserGameListRequest(params, callback).execute();
  }

  /**
   * Each key pairs a field name in the userGame mapping with the accessor that moves its value;
   * productName and gameImgUrl live in game, not in this object. Every call builds a new
   * descriptor with new accessor instances.
   */
  public static EntityDescriptor buildSchema() {
    EntityDescriptor descriptor = new UserGameMapping(UserGameInfo.class, "userGame");

    descriptor.getFields().put("uid", new UidAccessor());
    descriptor.getFields().put("productId", new ProductIdAccessor());
    descriptor.getFields().put("productName", new ProductNameAccessor());
    descriptor.getFields().put("gameImgUrl", new GameImgUrlAccessor());
    descriptor.getFields().put("gameFeint", new GameFeintAccessor());
    descriptor.getFields().put("achievementNum", new AchievementNumAccessor());
    descriptor.getFields().put("highestScore", new HighestScoreAccessor());
    descriptor.getFields().put("rank", new RankAccessor());
    descriptor.getFields().put("achievementDate", new AchievementDateAccessor());
    descriptor.getFields().put("scoreDate", new ScoreDateAccessor());
    descriptor.getFields().put("lastDate", new LastDateAccessor());

    return descriptor;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setGameFeint(int gameFeint) {
    this.gameFeint = gameFeint;
  }

  public String getProductId() {
    return productId;
  }
  
  public void setProductId(String productId) {
    this.productId = productId;
  }
  public void setAchievementNum(int achievementNum) {
    this.achievementNum = achievementNum;
  }

  public int getGameFeint() {
    return gameFeint;
  }

  public void setAchievementDate(String achievementDate) {
    this.achievementDate = achievementDate;
  }

  public void setHighestScore(int highestScore) {
    this.highestScore = highestScore;
  }

  public int getAchievementNum() {
    return achievementNum;
  }

  public void setScoreDate(String scoreDate) {
    this.scoreDate = scoreDate;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public int getHighestScore() {
    return highestScore;
  }

  public void setLastDate(String lastDate) {
    this.lastDate = lastDate;
  }

  public String getAchievementDate() {
    return achievementDate;
  }

  public String getScoreDate() {
    return scoreDate;
  }

  public String getLastDate() {
    return lastDate;
  }

  public int getRank() {
    return rank;
  }
  
}
