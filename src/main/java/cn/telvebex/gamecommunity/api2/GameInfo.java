/*
 * Holds one game's catalogue data and per-user figures, and offers static entry points that build
 * RequestParams and execute the matching request class, which hands the result to the caller's
 * callback. createDescriptor builds a FieldDescriptor whose name-keyed converters read and write
 * the package-private fields directly, bypassing the setters. Image display works from gameImgUrl:
 * bytes already stored in imageData are decoded and shown, and otherwise an icon load is started
 * with a callback bound to the target. The public getters and setters are plain field access with
 * no validation.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;

public class GameInfo extends BaseModel {

    // 游戏ID
    String productId;
    // 游戏名
    String gameName;

    // 游戏信息域
    // 资费
    String fee;
    String billFlag;
    String typeName;
    String serviceId;
    String spName;
    String gameDesc;
    String gameImgUrl;
    String gameBroadImgUrl;
    String gameDetailsUrl;
    /**
     * Raw image bytes. When non-null, showGameImage decodes these instead of loading gameImgUrl.
     * No key in createDescriptor reaches this field, so only setImageData fills it.
     */
    private byte[] imageData;

    String onLineDate;// 上线时间
    String sharingDate;
    String sharingCause;
    int gameLevel;
    int highestScore;
    /**
     * No converter is registered for this field in createDescriptor, so setRanking is the only way
     * it gets a value.
     */
    int ranking;
    int achievementNum;// 成就数
    int userNum;
    int userFeint;
    int sharingNum;
    private int friendNum;

    public GameInfo() {
    }

    /**
     * Creates a minimal record holding only the id and the icon URL, which is all the image
     * helpers read. Every other field stays null or zero.
     */
    public GameInfo(String productId, String gameImgUrl) {
        this.productId = productId;
        this.gameImgUrl = gameImgUrl;
    }

    /**
     * Each key maps to a converter that reads and writes one GameInfo field. The operatorCode and
     * serviceId keys both target the serviceId field, so the two keys share one value. The ranking
     * and imageData fields have no key. The descriptor's container class is GameInfo, matching the
     * casts inside every converter.
     */
    public static FieldDescriptor createDescriptor(String name) {
        FieldDescriptor result = new GameInfoMapping(GameInfo.class, name);
        result.getFields().put("productId", new GameInfoProductIdAccessor());
        result.getFields().put("productName", new GameInfoGameNameAccessor());
        result.getFields().put("gameName", new GameNameField());
        result.getFields().put("fee", new FeeField());
        result.getFields().put("billFlag", new BillFlagField());
        result.getFields().put("typeName", new TypeNameField());
        result.getFields().put("serviceId", new ServiceIdField());
        result.getFields().put("operatorCode", new OperatorCodeField());
        result.getFields().put("spName", new SpNameField());
        result.getFields().put("gameDesc", new GameDescField());
        result.getFields().put("gameImgUrl", new GameImgUrlField());
        result.getFields().put("gameBroadImgUrl", new GameBroadImgUrlField());
        result.getFields().put("gameDetailsUrl", new GameDetailsUrlField());

        result.getFields().put("userFeint", new UserFeintField());
        result.getFields().put("achievementNum", new AchievementNumField());
        result.getFields().put("highestScore", new HighestScoreField());
        result.getFields().put("gameLevel", new GameLevelField());
        result.getFields().put("sharingNum", new SharingNumField());
        result.getFields().put("userNum", new UserNumField());
        result.getFields().put("onLineDate", new OnLineDateField());
        result.getFields().put("sharingDate", new SharingDateField());
        result.getFields().put("sharingCause", new SharingCauseField());

        result.getFields().put("friendNum", new FriendNumField());

        return result;
    }

    /**
     * Requests one page of games of type tpId. pageNo and pageSize travel as string params, while
     * tpId is handed to the request constructor instead. For example, page 2 with 20 per page
     * sends pageNo=2 and pageSize=20.
     */
    public static void loadGameList(int tpId, int pageNo, int pageSize,
                                    PagedGameListCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new GameListByTypeRequest(params, tpId, callback).execute();
    }

    /**
     * Only starts a load of gameImgUrl and returns nothing. The BitmapFavoriteCallback receives
     * the context, the game, the recommended-item flag and the adapter, so the loaded result is
     * dealt with there.
     */
    public static void loadGameImage(Context context,
                                     BaseListAdapter adapter, GameInfo game, boolean isRecommendedItem) {
        CommonUtil.loadIcon(game.getGameImgUrl(),
                new BitmapFavoriteCallback(context, game, isRecommendedItem,
                        adapter));
    }

    /**
     * A null game leaves the view untouched. With stored bytes, the decoded bitmap is set as the
     * image straight away. Without them, the default icon is set as the view's background first,
     * then loadIcon is started with a BitmapImageViewCallback for this view. imageView must be
     * non-null whenever game is.
     */
    public static void showGameImage(Context context, GameInfo game,
                                     ImageView imageView) {
        if (game != null) {
            if (game.getImageData() != null) {
                Bitmap bitmap = CommonUtil
                        .decodeBitmap(game.getImageData());
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setBackgroundResource(GcConfig.gameDefaultIconRes);
                // 更新对应item中的图标
                CommonUtil.loadIcon(game.getGameImgUrl(),
                        new BitmapImageViewCallback(context, game, imageView));
            }
        }
    }

    /**
     * A null or empty uid is left out of the params entirely rather than sent as an empty value.
     */
    public static void loadUserGames(String uid, GameListCallback callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(uid))
            params.put("uid", uid);
        new FriendGameSharingRequest(params, callback).execute();
    }

    /**
     * The product_id param is added only when it is non-empty; otherwise the request goes out with
     * no params.
     */
    public static void loadGameInfo(String product_id, GameInfoCallback callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(product_id))
            params.put("product_id", product_id);
        new GameInfoRequest(params, callback).execute();
    }

    /**
     * product_id is dropped when null or empty, but by_sharer_uid and cause are put
     * unconditionally, even when they are null.
     */
    public static void shareGame(String product_id, String by_sharer_ui, String cause, ErrorCallback callback) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(product_id))
            params.put("product_id", product_id);
        params.put("by_sharer_uid", by_sharer_ui);
        params.put("cause", cause);
        new SendGameSharingRequest(params, callback).execute();
    }

    /**
     * Posts all four params unconditionally to the URL the caller gives; the ErrorCallback is
     * handed to CustomPostRequest along with them.
     */
    public static void login(String url, String name, String password, String source, String product_id, ErrorCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("password", password);
        params.put("source", source);
        params.put("product_id", product_id);
        new CustomPostRequest(params, url, callback).execute();
    }

    /**
     * Sends no params. The caller decides whether login is needed, and that flag is passed
     * straight through to the request's requiresLogin.
     */
    public static void loadNestingList(boolean requiresLogin, GameListCallback callback) {
        new NestingListRequest(requiresLogin, callback).execute();
    }

    public String getGameName() {
        return gameName;
    }

    public void setUserFeint(int userFeint) {
        this.userFeint = userFeint;
    }

    /**
     * Stores the caller's array reference as is. A later change to that array changes what
     * showGameImage decodes.
     */
    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public String getBillFlag() {
        return billFlag;
    }

    public void setAchievementNum(int achievementNum) {
        this.achievementNum = achievementNum;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getFee() {
        return fee;
    }

    public void setHighestScore(int highestScore) {
        this.highestScore = highestScore;
    }

    public void setBillFlag(String billFlag) {
        this.billFlag = billFlag;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setSharingNum(int sharingNum) {
        this.sharingNum = sharingNum;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getGameImgUrl() {
        return gameImgUrl;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getGameBroadImgUrl() {
        return gameBroadImgUrl;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setGameImgUrl(String gameImgUrl) {
        this.gameImgUrl = gameImgUrl;
    }

    public String getGameDetailsUrl() {
        return gameDetailsUrl;
    }

    public void setGameBroadImgUrl(String gameBroadImgUrl) {
        this.gameBroadImgUrl = gameBroadImgUrl;
    }

    public void setGameDetailsUrl(String gameDetailsUrl) {
        this.gameDetailsUrl = gameDetailsUrl;
    }

    /**
     * Returns the stored array itself, so the caller and this record share the same bytes.
     */
    public byte[] getImageData() {
        return this.imageData;
    }

    public String getOnLineDate() {
        return onLineDate;
    }

    public void setOnLineDate(String onLineDate) {
        this.onLineDate = onLineDate;
    }

    public int getUserFeint() {
        return userFeint;
    }

    public void setSharingDate(String sharingDate) {
        this.sharingDate = sharingDate;
    }

    public int getAchievementNum() {
        return achievementNum;
    }

    public void setSharingCause(String sharingCause) {
        this.sharingCause = sharingCause;
    }

    public int getHighestScore() {
        return highestScore;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getSharingNum() {
        return sharingNum;
    }

    public String getSharingDate() {
        return sharingDate;
    }

    public String getSharingCause() {
        return sharingCause;
    }

    public String getProductId() {
        return productId;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public String getSpName() {
        return spName;
    }

    public int getRanking() {
        return ranking;
    }
}
