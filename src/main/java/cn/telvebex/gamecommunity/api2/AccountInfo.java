package cn.telvebex.gamecommunity.api2;

/**
 * 游戏社区账户信息
 */
public class AccountInfo {

  private long number;
  private String displayName;
  private String email;
  private String phone;

  /**
   * Leaves the strings null and number at 0 for the setters to fill.
   */
  public AccountInfo() {
  }

  /**
   * number stays 0 here and must be set separately through setNumber.
   */
  public AccountInfo(String displayName, String email, String phone) {
    setDisplayName(displayName);
    setEmail(email);
    setPhone(phone);
  }

  /**
   * 取得在游戏社区显示的昵称
   * @return 在游戏社区显示的昵称
   */
  public String getDisplayName() {
    return displayName;
  }

  public void setNumber(long number) {
    this.number = number;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /**
   * 取得邮箱
   * @return 邮箱
   */
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * 取得手机号
   * @return 手机号
   */
  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
