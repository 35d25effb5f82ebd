package cn.telvebex.gamecommunity.api2;

import java.util.Date;

/**
 * Record holder for dedupe purposes
 */
public class DedupeRecord {

  /**
   * Ten seconds in milliseconds: 10 * 1000 = 10000.
   */
  private static final long TIME_BUFFER = 10 * 1000;

  private String appKey;
  private String userKey;
  private String deviceKey;
  private String sessionKey;

  private Date timestamp;

  public DedupeRecord(String appKey, String userKey, String deviceKey, String sessionKey) {
    setAppKey(appKey);
    setUserKey(userKey);
    setDeviceKey(deviceKey);
    setSessionKey(sessionKey);
    setTimestamp(new Date());
  }

  /**
   * Keys of this record must be non-null, or equals throws. A duplicate has all four keys of other
   * and a timestamp less than 10 s apart. Any other record is copied into other, which then holds
   * the newer values.
   */
  public boolean isDuplicate(DedupeRecord other) {
    boolean isDuplicate = false;

    if (other != null
        && getAppKey().equals(other.getAppKey())
        && getUserKey().equals(other.getUserKey())
        && getDeviceKey().equals(other.getDeviceKey())
        && getSessionKey().equals(other.getSessionKey())) {

      // For example, 3000 ms apart is a duplicate, while 12000 ms apart is not.
      isDuplicate = (Math.abs(timestamp.getTime() - other.getTimestamp().getTime()) < TIME_BUFFER);
    }
    if (!isDuplicate && other != null) {
      copyTo(other);
    }

    return isDuplicate;
  }

  public String getAppKey() {
    return appKey;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public String getUserKey() {
    return userKey;
  }

  public void setUserKey(String userKey) {
    this.userKey = userKey;
  }

  public String getDeviceKey() {
    return deviceKey;
  }

  public void setDeviceKey(String deviceKey) {
    this.deviceKey = deviceKey;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public void setSessionKey(String sessionKey) {
    this.sessionKey = sessionKey;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * The same Date instance is shared with other, not cloned.
   */
  public void copyTo(DedupeRecord other) {
    other.setAppKey(getAppKey());
    other.setUserKey(getUserKey());
    other.setDeviceKey(getDeviceKey());
    other.setSessionKey(getSessionKey());
    other.setTimestamp(getTimestamp());
  }
}
