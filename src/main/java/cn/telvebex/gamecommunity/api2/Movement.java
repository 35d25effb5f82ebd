/*
 * Holds one movement record and offers three static ways to fetch pages of them. Each request
 * method builds its RequestParams, hands them to a GET request class with the page callback and
 * executes it at once. That request unpacks a MovementListResponse and calls onPage.
 * buildDescriptor maps nine fields when parsing records, while payload is set only through
 * setPayload.
 */
package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import java.util.Date;

import cn.telvebex.gamecommunity.request.RequestParams;

public class Movement extends BaseModel {

    String movementId;
    String uid;
    String name;
    String profilePictureUrl;
    String message;
    String productId;
    /**
     * Filled either by setCreateTime or by the accessor registered under create_time.
     */
    Date createTime;
    int type;
    String typeImgUrl;
    private byte[] payload;
    private boolean enabled = false;

    /**
     * Paging values travel as decimal strings, so pageNo 3 and pageSize 20 become "3" and "20". No
     * range check is made, so 0 or negative numbers are sent as given.
     */
    public static void requestMovements(int pageNo, int pageSize,
                                        MovementPageCallback callback) {
        RequestParams temp = new RequestParams();
        temp.put("pageNo", String.valueOf(pageNo));
        temp.put("pageSize", String.valueOf(pageSize));
        new FriendMovementRequest(temp, callback).execute();
    }

    /**
     * Uses the same paging as requestMovements plus uid. uid is put with no emptiness check,
     * unlike productId below, and the request goes through UserMovementRequest.
     */
    public static void requestUserMovements(String uid, int pageNo,
                                            int pageSize, MovementPageCallback callback) {
        RequestParams temp = new RequestParams();
        temp.put("uid", uid);
        temp.put("pageNo", String.valueOf(pageNo));
        temp.put("pageSize", String.valueOf(pageSize));
        new UserMovementRequest(temp, callback).execute();
    }

    public static void requestProductMovements(String productId, int pageNo,
                                               int pageSize, MovementPageCallback callback) {
        RequestParams temp = new RequestParams();
        // TextUtils.isEmpty is true for both null and "", so in either case product_id is left out
        // and only the paging pair is sent.
        if (!TextUtils.isEmpty(productId))
            temp.put("product_id", productId);
        temp.put("pageNo", String.valueOf(pageNo));
        temp.put("pageSize", String.valueOf(pageSize));
        new GameMovementRequest(temp, callback).execute();
    }

    /**
     * The descriptor's newEntity creates a blank Movement, and each accessor casts the model and
     * writes one package-private field.
     */
    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor temp = new MovementDescriptor(Movement.class,
                "movement");
        temp.getAccessors().put("movementId", new MovementIdAccessor());
        temp.getAccessors().put("uid", new MovementUidAccessor());
        temp.getAccessors().put("name", new MovementNameAccessor());
        temp.getAccessors().put("profilePictureUrl",
                new MovementProfilePictureUrlAccessor());
        temp.getAccessors().put("message", new MovementMessageAccessor());
        temp.getAccessors().put("productId", new MovementProductIdAccessor());
        // This is the only snake_case key in this map, and the value reaches createTime as a Date
        // through the DateConverter subclass.
        temp.getAccessors().put("create_time", new MovementCreateTimeAccessor());
        temp.getAccessors().put("type", new MovementTypeAccessor());
        temp.getAccessors().put("typeImgUrl", new MovementTypeImgUrlAccessor());
        return temp;
    }

    public String getMovementId() {
        return movementId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeImgUrl(String typeImgUrl) {
        this.typeImgUrl = typeImgUrl;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getTypeImgUrl() {
        return typeImgUrl;
    }

    public void setMovementId(String movementId) {
        this.movementId = movementId;
    }

    public int getType() {
        return type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getProductId() {
        return productId;
    }

}
