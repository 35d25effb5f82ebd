/*
 * Model for a discussion topic, with static methods that build request parameters and start the
 * list, delete and release requests, whose results reach the caller only through the callbacks
 * passed in. createTopicalType pairs each field name with an accessor inside a TopicalType
 * descriptor, which creates empty TopicalData instances.
 */
package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.request.RequestParams;

public class TopicalData extends BaseModel {

    String topicalId;
    String uid;
    String title;
    String content;
    int responseNum;
    int viewNum;
    String lastDate;

    /**
     * These four fields are registered in createTopicalType in the same way as the fields above.
     */
    int totalNum;
    String profilePictureUrl;
    String name;
    String createDate;

    private boolean cached = false;

    /**
     * 获取产品讨论主题
     *
     * @param productId 产品 ID，可以为空.
     * @param pageIndex 页码
     * @param pageSize  每页的主题数量
     * @param callback  主题的列表回调
     */
    public static void fetchProductTopicals(String productId, int pageIndex, int pageSize, PagedListCallback callback) {
        RequestParams requestParams = new RequestParams();
        // TextUtils.isEmpty treats null and "" alike, so in both cases product_id is left out of
        // the request entirely.
        if (!TextUtils.isEmpty(productId)) requestParams.put("product_id", productId);
        // Paging values are sent as text; for example, pageIndex 2 and pageSize 20 become pageNo
        // "2" and pageSize "20".
        requestParams.put("pageNo", String.valueOf(pageIndex));
        requestParams.put("pageSize", String.valueOf(pageSize));
        TopicalListRequest request = new TopicalListRequest(requestParams, callback);
        request.execute();
    }

    /**
     * 删除主题
     *
     * @param topicalId 主题 ID
     * @param callback  删除回调
     */
    public static void deleteTopical(String topicalId, StringCallback2 callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("topical_id", topicalId);
        // Only topical_id is sent; the result or failure text reaches the StringCallback2.
        DeleteTopicalRequest request = new DeleteTopicalRequest(requestParams, callback);
        request.execute();
    }

    /**
     * 发布主题
     *
     * @param productId 产品 ID
     * @param content   主题内容
     * @param callback  主体发表回调
     */
    public static void releaseTopical(String productId, String content, MessageCallback callback) {
        RequestParams requestParams = new RequestParams();
        // As in fetchProductTopicals, product_id is omitted when productId is null or empty.
        if (!TextUtils.isEmpty(productId)) requestParams.put("product_id", productId);
        // topical_title is always the fixed string "1"; only content carries the caller's text.
        requestParams.put("topical_title", "1");
        requestParams.put("content", content);
        ReleaseTopicalRequest request = new ReleaseTopicalRequest(requestParams, callback);
        request.execute();
    }

    /**
     * 获取用户的主题列表
     *
     * @param onlyUserInGroup true 时, 只显示群组内成员的主题, false 时, 显示全部的主题
     * @param pageIndex       页码
     * @param pageSize        每页的主题数量
     * @param callback        用户主题列表回调
     */
    public static void fetchUserTopicals(boolean onlyUserInGroup, int pageIndex, int pageSize, PagedListCallback callback) {
        RequestParams requestParams = new RequestParams();
        // true sends friend_flag "1" and false sends "0".
        requestParams.put("friend_flag", onlyUserInGroup ? "1" : "0");
        requestParams.put("pageNo", String.valueOf(pageIndex));
        requestParams.put("pageSize", String.valueOf(pageSize));
        // This method has no product filter and uses the user topic list path instead of the
        // product list path.
        UserTopicalListRequest request = new UserTopicalListRequest(requestParams, callback);
        request.execute();
    }

    /**
     * Each of the eleven keys equals the name of the field its accessor reads and writes; lastDate
     * and createDate are kept as strings, not parsed dates.
     */
    public static EntityDescriptor createTopicalType() {
        EntityDescriptor topicalType = new TopicalType(TopicalData.class, "topical");
        topicalType.getFields().put("topicalId", new TopicalIdAccessor());
        topicalType.getFields().put("uid", new TopicalUidAccessor());
        topicalType.getFields().put("title", new TopicalTitleAccessor());
        topicalType.getFields().put("content", new TopicalContentAccessor());
        topicalType.getFields().put("responseNum", new TopicalResponseNumAccessor());
        topicalType.getFields().put("viewNum", new TopicalViewNumAccessor());
        topicalType.getFields().put("totalNum", new TopicalTotalNumAccessor());
        topicalType.getFields().put("lastDate", new TopicalLastDateAccessor());
        topicalType.getFields().put("name", new TopicalNameAccessor());
        topicalType.getFields().put("profilePictureUrl", new TopicalProfilePictureAccessor());
        topicalType.getFields().put("createDate", new TopicalCreateDateAccessor());
        return topicalType;
    }

    public String getTopicalId() {
        return topicalId;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public int getResponseNum() {
        return responseNum;
    }

    public String getLastDate() {
        return lastDate;
    }

    /**
     * 主题创建者的头像 URL
     *
     * @return 头像 URL
     */
    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * 主题创建日期
     *
     * @return 主题创建日期
     */
    public String getCreateDate() {
        return createDate;
    }

}
