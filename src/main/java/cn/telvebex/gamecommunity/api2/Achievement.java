package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;

/**
 * Model类：成就
 */
public class Achievement extends BaseModel {

  /** 成就ID */
  String achievementId;
  String title;
  String description;
  /** 游戏币奖励 */
  int gamerScore;
  /** 成就图标URL */
  String iconUrl;
  /** 好友人数 */
  int friendNum;
  /** 总人数 */
  int userNum;
  /** 是否隐藏成就, true为隐藏成就, false非隐藏成就 */
  boolean secret;
  /** 是否已达成 */
  boolean unlocked;
  /** 成就达成日期 */
  String unlockDate;
  /**
   * Only setFeint and getFeint touch this field, and toString leaves it out.
   */
  private int feint;
  /**
   * Encoded icon bytes. When non-null, showIcon decodes these and skips both the database and the
   * network.
   */
  private byte[] iconData;

  /**
   * 默认构造函数
   */
  public Achievement() {
    super();
  }

  /**
   * 构造函数
   * 
   * @param String
   *          achievementId 成就ID
   * @param String
   *          iconUrl 成就图标URL
   */
  public Achievement(String achievementId, String iconUrl) {
    super();
    this.achievementId = achievementId;
    this.iconUrl = iconUrl;
  }

  /**
   * 下载成就图标， 并填充至ListView items
   * 
   * @param context
   *          Context 调用方上下文
   * @param BaseListAdapter
   *          adapter 包含成就图标控件的adapter
   * @param Achievement
   *          achievement 成就
   * @param boolean resizeOfComplete 传递给图标加载回调的标志
   */
  public static void downloadIcon(Context context, final BaseListAdapter adapter,
      final Achievement achievement, boolean resizeOfComplete) {
    // No null check and no caching happen here; the adapter and resizeOfComplete are only handed
    // to the callback. A null achievement throws NullPointerException.
    CommonUtil.loadIcon(achievement.getIconUrl(), new BitmapLoadCallback(context, achievement,
        resizeOfComplete, adapter));
  }

  /**
   * 显示成就的图标, 优先使用内存或数据库中的图标数据, 否则从网络加载
   * 
   * @param context
   *          Context 调用方上下文
   * @param achievement
   *          Achievement 成就
   * @param imageView
   *          ImageView 盛放成就图标的控件
   */
  public static void showIcon(Context context, final Achievement achievement, ImageView imageView) {
    // A null achievement leaves the ImageView unchanged.
    if (achievement != null) {
      // Lookup order is in-memory bytes, then the database row for this ID, then a download. Each
      // earlier source saves a database read or a network request.
      if (achievement.getIconData() != null) {
        imageView.setImageBitmap(CommonUtil.decodeBitmap(achievement.getIconData()));
      } else {
        Achievement dbAchievement =
            GameCommunityDbHelper.getInstance(context).findAchievement(achievement.getAchievementId());
        if (dbAchievement != null && dbAchievement.getIconData() != null) {
          imageView.setImageBitmap(CommonUtil.decodeBitmap(dbAchievement.getIconData()));
        } else {
          // The default icon is set as the background before the download starts, so the view
          // shows something while the callback is pending.
          imageView.setBackgroundResource(GcConfig.defaultIconRes);
          CommonUtil.loadIcon(achievement.getIconUrl(), new ImageViewCacheCallback(context,
              achievement, imageView));
        }
      }
    }
  }

  /**
   * 获取某个成就的好友达成页面
   * 
   * @param achievementId
   *          成就ID
   * @param pageNo
   *          请求页码
   * @param pageSize
   *          请求页大小
   * @param listener
   *          通知成就好友列表的加载结果
   */
  public static void getAchievementFriends(String achievementId, int pageNo, int pageSize,
      AchievementPageLoadCallback listener) {
    RequestParams params = new RequestParams();
    // Parameter names differ between these requests, e.g. achievement_id here but achievementId in
    // unlockAchievement. Keep each spelling as written.
    params.put("achievement_id", achievementId);
    // Paging values go out as decimal strings, e.g. page 2 of size 20 sends pageNo "2" and
    // pageSize "20".
    params.put("pageNo", String.valueOf(pageNo));
    params.put("pageSize", String.valueOf(pageSize));
    new AchievementFriendsRequest(params, listener).execute();
  }

  /**
   * 获取某个好友的全部成就列表
   * 
   * @param friendId
   *          好友ID
   * @param listener
   *          通知成就列表已加载完毕或者加载失败并附带错误信息
   */
  public static void getFriendAchievements(String friendId, AchievementCallback listener) {
    // A null productId is passed; with a non-empty friendId it is still put under product_id.
    getFriendAchievementList(null, friendId, listener);
  }

  /**
   * 为当前用户解锁某个成就
   * 
   * @param achievementId
   *          成就ID
   * @param listener
   *          通知解锁结果或者失败并附带错误信息
   */
  public static void unlockAchievement(String achievementId, AchievementUnlockCallback listener) {
    RequestParams params = new RequestParams();
    params.put("achievementId", achievementId);
    new AchievementDetailRequest(params, achievementId, listener).execute();
  }

  /**
   * 获取某个好友的某款游戏的成就列表
   * 
   * @param productId
   *          游戏ID
   * @param friendId
   *          好友ID
   * @param listener
   *          通知成就列表已加载完毕或者加载失败并附带错误信息
   */
  public static void getFriendAchievementList(String productId, String friendId,
      AchievementCallback listener) {
    RequestParams params = new RequestParams();
    // friendId and product_id are sent together, and only for a non-empty friendId. A null or
    // empty friendId sends a request with no parameters.
    if (!TextUtils.isEmpty(friendId)) {
      params.put("friendId", friendId);
      params.put("product_id", productId);
    }
    new AchievementListRequest(params, listener).execute();
  }

  /**
   * 获取当前用户的某款游戏的成就列表
   * 
   * @param productId
   *          游戏ID
   * @param isFriend
   *          true 只查询好友的成就
   * @param pageNo
   *          请求页码
   * @param pageSize
   *          请求页大小
   * @param listener
   *          通知成就列表的加载结果
   */
  public static void getAchievementList(String productId, boolean isFriend, int pageNo,
      int pageSize, AchievementPageLoadCallback listener) {
    RequestParams params = new RequestParams();
    // A null or empty productId leaves product_id out entirely.
    if (!TextUtils.isEmpty(productId)) {
      params.put("product_id", productId);
    }
    // friend_flag is "1" when isFriend is true; otherwise null is put under that key.
    params.put("friend_flag", isFriend ? "1" : null);
    params.put("pageNo", String.valueOf(pageNo));
    params.put("pageSize", String.valueOf(pageSize));
    new AchievementPageRequest(params, listener).execute();
  }

  /**
   * 获取某个成就的排行页面
   * 
   * @param achievementId
   *          成就ID
   * @param pageNo
   *          请求页码
   * @param pageSize
   *          请求页大小
   * @param listener
   *          通知成就排行列表的加载结果
   */
  public static void getAchievementRanking(String achievementId, int pageNo, int pageSize,
      AchievementPageLoadCallback listener) {
    RequestParams params = new RequestParams();
    params.put("achievement_id", achievementId);
    params.put("pageNo", String.valueOf(pageNo));
    params.put("pageSize", String.valueOf(pageSize));
    new AchievementRankingRequest(params, listener).execute();
  }

  /**
   * 获取用户的全部成就列表
   * 
   * @param uid
   *          用户ID
   * @param listener
   *          通知成就列表已加载完毕或者加载失败并附带错误信息
   */
  public static void getUserAchievements(String uid, AchievementCallback listener) {
    RequestParams params = new RequestParams();
    // A null or empty uid sends no uid parameter.
    if (!TextUtils.isEmpty(uid))
      params.put("uid", uid);
    new AchievementListTask(params, listener).execute();
  }

  /**
   * Maps each serialized key to the accessor that reads and writes it, for Achievement.class under
   * key "achievement". Some keys differ from field names, e.g. isSecret and isUnlocked.
   */
  public static EntityDescriptor achievementSchema() {
    EntityDescriptor descriptor = new AchievementSchema(Achievement.class, "achievement");
    descriptor.getAccessors().put("achievementId", new AchievementIdAccessor());
    descriptor.getAccessors().put("title", new ChallengeLabelAccessor());
    descriptor.getAccessors().put("description", new StringFieldAccessor());
    descriptor.getAccessors().put("feint", new IntFieldAccessor());
    descriptor.getAccessors().put("friendNum", new ProxyIntAccessor());
    descriptor.getAccessors().put("userNum", new UserNumAccessor());
    descriptor.getAccessors().put("iconUrl", new AchievementIconUrlAccessor());
    descriptor.getAccessors().put("isSecret", new FlagAccessor());
    descriptor.getAccessors().put("isUnlocked", new UnlockedAccessor());
    descriptor.getAccessors().put("unlockDate", new PlainStringAccessor());
    return descriptor;
  }

  /**
   * 设置成就金币
   * 
   * @param gamerScore
   */
  public void setGamerScore(int gamerScore) {
    this.gamerScore = gamerScore;
  }

  /**
   * 设置成就ID
   * 
   * @param achievementId
   */
  public void setAchievementId(String achievementId) {
    this.achievementId = achievementId;
  }

  /**
   * 设置是否为隐藏成就，true为已隐藏
   * 
   * @param secret
   */
  public void setSecret(boolean secret) {
    this.secret = secret;
  }

  /**
   * 设置成就图标数据
   * 
   * @param iconData
   */
  public void setIconData(byte[] iconData) {
    this.iconData = iconData;
  }

  /**
   * @return 图片数据
   */
  public byte[] getIconData() {
    return iconData;
  }

  /**
   * 获取成就ID
   * 
   * @return achievementId
   */
  public String getAchievementId() {
    return achievementId;
  }

  public void setFeint(int feint) {
    this.feint = feint;
  }

  /**
   * 设置成就标题
   * 
   * @param title
   *          标题
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 设置成就是否被解锁
   * 
   * @param unlocked
   *          是否被解锁
   */
  public void setUnlocked(boolean unlocked) {
    this.unlocked = unlocked;
  }

  /**
   * @return 成就标题
   */
  public String getTitle() {
    return title;
  }

  /**
   * 设置成就描述
   * 
   * @param description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return 成就描述
   */
  public String getDescription() {
    return description;
  }

  /**
   * 设置成就图标地址
   * 
   * @param iconUrl
   */
  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
   * @return 金币
   */
  public int getGamerScore() {
    return gamerScore;
  }

  /**
   * 设置成就解锁时间
   * 
   * @param unlockDate
   */
  public void setUnlockDate(String unlockDate) {
    this.unlockDate = unlockDate;
  }

  /**
   * @return 成就图标地址
   */
  public String getIconUrl() {
    return iconUrl;
  }

  /**
   * @return 是否为隐藏成就
   */
  public boolean isSecret() {
    return secret;
  }

  /**
   * @return 用户是否已解锁成就
   */
  public boolean isUnlocked() {
    return unlocked;
  }

  /**
   * @return 成就解锁时间
   */
  public String getUnlockDate() {
    return unlockDate;
  }

  public int getFeint() {
    return feint;
  }

  /**
   * Leaves out friendNum, userNum, feint and iconData.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Achievement [");
    sb.append("achievementId=").append(achievementId).append(", ");
    sb.append("title=").append(title).append(", ");
    sb.append("description=").append(description).append(", ");
    sb.append("gamerScore=").append(gamerScore).append(", ");
    sb.append("iconUrl=").append(iconUrl).append(", ");
    sb.append("isSecret=").append(secret).append(", ");
    sb.append("isUnlocked=").append(unlocked).append(", ");
    sb.append("unlockDate=").append(unlockDate).append("]");
    return sb.toString();
  }
}
