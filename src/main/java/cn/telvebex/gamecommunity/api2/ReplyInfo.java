package cn.telvebex.gamecommunity.api2;

import java.util.Date;

import cn.telvebex.gamecommunity.request.RequestParams;

/**
 * Model类：主题回复
 */
public class ReplyInfo extends BaseModel {

    String replyId;
    String userId;
    String userName;
    /** 头像URL */
    String iconUrl;
    String content;
    Date replyDate;

    /**
     * 回复主题, 或回复主题中的某条回复
     *
     * @param replyToId 被回复的回复ID, "0" 时回复主题本身
     */
    public static void submitReply(String topicalId, String replyToId, String content, ReplyResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("topical_id", topicalId);
        params.put("reply_id", replyToId);
        params.put("content", content);
        new ReplySubmitRequest(params, callback).execute();
    }

    /**
     * 分页获取主题的回复, 连同主题本身
     */
    public static void fetchReplies(String topicalId, int pageNo, int pageSize, ReplyListResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("topical_id", topicalId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        new ReplyListRequest(params, callback).execute();
    }

    /**
     * 删除回复
     */
    public static void deleteReply(String replyId, ReplyDeleteResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("reply_id", replyId);
        new ReplyDeleteRequest(params, callback).execute();
    }

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor descriptor = new ReplyInfoDescriptor(ReplyInfo.class, "replyTopical");
        descriptor.getAccessors().put("replyId", new ReplyIdAccessor());
        descriptor.getAccessors().put("uid", new ReplyUidAccessor());
        descriptor.getAccessors().put("name", new ReplyNameAccessor());
        descriptor.getAccessors().put("profilePictureUrl", new ReplyProfilePictureAccessor());
        descriptor.getAccessors().put("content", new ReplyContentAccessor());
        descriptor.getAccessors().put("replyDate", new ReplyDateAccessor());
        return descriptor;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public Date getReplyDate() {
        return replyDate;
    }

}
