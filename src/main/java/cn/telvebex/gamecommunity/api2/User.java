/*
 * Holds a community user, with static entry points that fill RequestParams and start the request
 * tasks for friends, search, user info and titles. The package-private fields are read and written
 * directly by the converter classes that buildUserDescriptor registers by field name, so renaming
 * a field means updating its converter and key. A profile picture is shown from bytes in memory
 * first, then from the copy in the local database, and is downloaded only when neither has one.
 * The paged requests send pageNo and pageSize as decimal strings, and optional filters are sent
 * only when they are non-empty.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;

import java.util.Date;

public class User extends BaseModel {

    /**
     * uid is the identity compared by equals and the key that downloadProfilePicture uses to avoid
     * requesting the same picture twice.
     */
    String uid;
    String ub;
    String name;
    String account;
    String password;
    public int gameFeint;
    public int achievementNum;
    public int highestScore;
    public String completeDate;
    String profilePictureUrl;
    /**
     * Image bytes. When set, showProfilePicture decodes them directly. This field is not
     * registered in buildUserDescriptor, so the converters never fill it.
     */
    private byte[] profilePicture;
    boolean rememberPassword;
    /**
     * tel and sex are not in the descriptor. searchUsersByProfile sends them as search filters
     * when they are non-empty.
     */
    private String tel;
    private String sex;
    String province;
    String city;
    Date dateline;
    /**
     * active, vip and selected are not registered in the descriptor either, so the converters do
     * not fill them.
     */
    private boolean active;
    String playGame;
    boolean online;
    private boolean vip;
    public boolean selected;
    String userTitle;
    String level;
    int currentExp;
    int levelExp;
    String point;
    boolean friendFlag;
    int medalNum;

    public User() {

    }

    /**
     * Sets only the identity and the picture URL; every other field keeps its Java default.
     */
    public User(String uid, String profilePictureUrl) {
        this.uid = uid;
        this.profilePictureUrl = profilePictureUrl;
    }

    public int getLevelExp() {
        return levelExp;
    }

    public boolean isVip() {
        return vip;
    }

    public String getPoint() {
        return point;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setDateline(Date dateline) {
        this.dateline = dateline;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }

    public void setProfilePicture(byte[] profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setLevelExp(int levelExp) {
        this.levelExp = levelExp;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }

    public String getTel() {
        return tel;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    public String getSex() {
        return sex;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPassword() {
        return password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Two users are equal only when the base equality holds and the uids match. TextUtils.equals
     * counts two null uids as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof User)) {
            return false;
        }
        User tempUser = (User) obj;
        return super.equals(obj) && TextUtils.equals(tempUser.getUid(), uid);
    }

    public String getAccount() {
        return account;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getProfilePicture() {
        return profilePicture;
    }

    public Date getDateline() {
        return dateline;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUb() {
        return ub;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setPlayGame(String playGame) {
        this.playGame = playGame;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Returns "" for a null or empty province, so getLocation and the search filter can call
     * String methods on the result without a null check.
     */
    public String getProvince() {
        return TextUtils.isEmpty(province) ? "" : province;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Returns "" for a null or empty city, with the same reason as getProvince.
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    /**
     * Joins province and city, dropping the city when it repeats the province. Province "A" and
     * city "B" give "AB"; both "A" give "A"; an empty province with city "B" gives "B"; both empty
     * give "".
     */
    public String getLocation() {
        String prov = getProvince();
        String city = getCity();
        return !prov.equals(city) ? prov + city : prov;
    }

    public boolean isFriendFlag() {
        return friendFlag;
    }

    public boolean isActive() {
        return active;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getPlayGame() {
        return playGame;
    }

    public String getLevel() {
        return level;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    /**
     * Pages through friend applications; only the paging values are sent.
     */
    public static void loadFriendApplies(int pageNo, int pageSize, PagedListCallback2 callback) {
        RequestParams params = new RequestParams();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new FriendApplyListRequest(params, callback).execute();
    }

    /**
     * adapter.getItems() serves as the set of uids already requested. The uid is added before
     * loadIcon starts, so a repeat call for the same user while the download runs does nothing.
     * updateView is passed through to AdapterBitmapCallback.
     */
    public static void downloadProfilePicture(final Context context, final BaseListAdapter adapter,
                                              final User user, boolean updateView) {
        if (!adapter.getItems().contains(user.getUid())) {
            adapter.getItems().add(user.getUid());
            CommonUtil.loadIcon(user.getProfilePictureUrl(), new AdapterBitmapCallback(context, user, updateView, adapter));
        }
    }

    /**
     * A null user leaves the icon untouched. Otherwise it tries the in-memory bytes, then the User
     * stored in the local database by uid, and only then sets the default icon as the background
     * and downloads into the ImageView through ImageViewBitmapCallback.
     */
    public static void showProfilePicture(Context context, User user, ImageView icon) {
        if (user != null) {
            if (user.getProfilePicture() != null) {
                icon.setImageBitmap(CommonUtil.decodeBitmap(user.getProfilePicture()));
            } else {
                User tempUser = GameCommunityDbHelper.getInstance(context).findUser(user.getUid());
                if (tempUser != null && tempUser.getProfilePicture() != null) {
                    icon.setImageBitmap(CommonUtil.decodeBitmap(tempUser.getProfilePicture()));
                } else {
                    icon.setBackgroundResource(GcConfig.defaultIconRes);
                    CommonUtil.loadIcon(user.getProfilePictureUrl(), new ImageViewBitmapCallback(context, user, icon));
                }
            }
        }
    }

    /**
     * The same as searchUsersByProfile with loadImage false.
     */
    public static void searchUsers(User user, int pageNo, int pageSize, PagedListCallback2 callback) {
        searchUsersByProfile(false, user, pageNo, pageSize, callback);
    }

    /**
     * The uid parameter is left out when it is null or empty; the paging values are always sent.
     */
    public static void loadUserFriends(String uid, int pageNo, int pageSize, PagedListCallback2 callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new FriendListRequest(params, callback).execute();
    }

    /**
     * Sends the friend's uid as friendId; the result goes to FriendAcceptCallback.
     */
    public static void acceptFriend(String friendUid, FriendAcceptCallback callback) {
        RequestParams params = new RequestParams();
        params.put("friendId", friendUid);
        new FriendAcceptRequest(params, callback).execute();
    }

    /**
     * Sends the friend's uid as friendId to the delete request.
     */
    public static void removeFriend(String friendUid, FriendDeleteCallback callback) {
        RequestParams params = new RequestParams();
        params.put("friendId", friendUid);
        new FriendDeleteRequest(params, callback).execute();
    }

    /**
     * Sends friendId to IgnoreFriendRequestTask, whose success message reaches callback.onResult.
     */
    public static void ignoreFriendRequest(String friendUid, FriendStringCallback callback) {
        RequestParams params = new RequestParams();
        params.put("friendId", friendUid);
        new IgnoreFriendRequestTask(params, callback).execute();
    }

    /**
     * The uid is sent only when non-empty. UserInfoTask hands a returned User to onItem, or a
     * plain message to onResult.
     */
    public static void loadUserInfo(String uid, FriendItemCallback callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        new UserInfoTask(params, callback).execute();
    }

    /**
     * POSTs the chosen system achievement id through SetUserTitleTask.
     */
    public static void setUserTitle(String sysAchievementId, ResultStringCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sys_achievement_id", sysAchievementId);
        new SetUserTitleTask(params, callback).execute();
    }

    /**
     * The url is used directly as the request path, with no parameters added.
     */
    public static void loadListFromUrl(String url, PagedListCallback2 callback) {
        new UrlListTask(url, callback).execute();
    }

    /**
     * user must be non-null because its getters are called straight away. Each filter is added
     * only when non-empty, and getProvince and getCity already map null to "". For example, name
     * "a" with city "b" sends name, city, pageNo and pageSize, and nothing else. loadImage is
     * passed through to FriendQueryRequest.
     */
    public static void searchUsersByProfile(boolean loadImage, User user, int pageNo, int pageSize, PagedListCallback2 callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(user.getName())) {
            params.put("name", user.getName());
        }
        if (!TextUtils.isEmpty(user.getSex())) {
            params.put("sex", user.getSex());
        }
        if (!TextUtils.isEmpty(user.getTel())) {
            params.put("tel", user.getTel());
        }
        if (!TextUtils.isEmpty(user.getProvince())) {
            params.put("province", user.getProvince());
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            params.put("city", user.getCity());
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new FriendQueryRequest(params, loadImage, callback).execute();
    }

    /**
     * Passes a null name, so no name parameter is sent.
     */
    public static void loadProductFriends(boolean loadLocal, String productId, int pageNo, int pageSize, PagedListCallback2 callback) {
        loadProductFriendsByName(loadLocal, productId, null, pageNo, pageSize, callback);
    }

    public static void loadProductFriendsByName(boolean loadLocal, String productId, String name, int pageNo, int pageSize, PagedListCallback2 callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(productId)) {
            params.put("product_id", productId);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        // friend_flag is "1" when loadLocal is true and "0" otherwise, and it is sent on every
        // call.
        params.put("friend_flag", loadLocal ? "1" : "0");
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new GameUserListRequest(params, callback).execute();
    }

    /**
     * Builds a fresh descriptor with new converter instances on each call. The 23 keys match the
     * field names, and UserDescriptor.newInstance creates a User, so each converter's cast to User
     * succeeds. profilePicture, tel, sex, active, vip and selected are left unregistered.
     */
    public static EntityDescriptor buildUserDescriptor() {
        EntityDescriptor result = new UserDescriptor(User.class, "user");
        result.getFields().put("uid", new UidField());
        result.getFields().put("ub", new UbField());
        result.getFields().put("name", new NameField());
        result.getFields().put("account", new AccountField());
        result.getFields().put("password", new PasswordField());
        result.getFields().put("profilePictureUrl", new ProfilePictureUrlField());
        result.getFields().put("gameFeint", new GameFeintField());
        result.getFields().put("achievementNum", new AchievementNumField2());
        result.getFields().put("medalNum", new MedalNumField());
        result.getFields().put("highestScore", new HighestScoreField2());
        result.getFields().put("online", new OnlineField());
        result.getFields().put("rememberPassword", new RememberPasswordField());
        result.getFields().put("dateline", new DatelineField());
        result.getFields().put("province", new ProvinceField());
        result.getFields().put("city", new CityField());
        result.getFields().put("completeDate", new CompleteDateField());
        result.getFields().put("userTitle", new UserTitleField());
        result.getFields().put("playGame", new PlayGameField());
        result.getFields().put("level", new LevelField());
        result.getFields().put("currentExp", new CurrentExpField());
        result.getFields().put("levelExp", new LevelExpField());
        result.getFields().put("friendFlag", new FriendFlagField());
        result.getFields().put("point", new PointField());
        return result;
    }

}
