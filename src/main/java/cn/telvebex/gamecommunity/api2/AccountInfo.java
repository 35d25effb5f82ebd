package cn.telvebex.gamecommunity.api2;

/**
 * 用户成就记录：用户ID、成就ID与完成时间
 */
public class AccountInfo {

  private long rowId;
  private String userId;
  private String achievementId;
  private String completeDate;

  /**
   * Leaves the strings null and rowId at 0 for the setters to fill.
   */
  public AccountInfo() {
  }

  /**
   * rowId stays 0 here and must be set separately through setRowId.
   */
  public AccountInfo(String userId, String achievementId, String completeDate) {
    setUserId(userId);
    setAchievementId(achievementId);
    setCompleteDate(completeDate);
  }

  /**
   * 取得用户ID
   * @return 用户ID
   */
  public String getUserId() {
    return userId;
  }

  public void setRowId(long rowId) {
    this.rowId = rowId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * 取得成就ID
   * @return 成就ID
   */
  public String getAchievementId() {
    return achievementId;
  }

  public void setAchievementId(String achievementId) {
    this.achievementId = achievementId;
  }

  /**
   * 取得完成时间
   * @return 完成时间
   */
  public String getCompleteDate() {
    return completeDate;
  }

  public void setCompleteDate(String completeDate) {
    this.completeDate = completeDate;
  }
}
