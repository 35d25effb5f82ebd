package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.RequestParams;

/**
 * Model类：私信与系统通知。In the sessions list one entry stands for a whole conversation, with its
 * unread and total counts.
 */
public class Message2 extends BaseModel {

    /** 消息ID */
    long longValue;
    /** 消息内容 */
    String stringValue;
    /** 0 私信, other values are notice types */
    int type;
    String title;
    String time;
    String senderName;
    String senderUid;
    String profilePictureUrl;
    int unreadCount;
    int totalCount;

    /**
     * 发送私信; the server message arrives through ErrorCallback.onError
     */
    public static void sendMessage(String toUid, String content, ErrorCallback callback) {
        RequestParams params = new RequestParams();
        params.put("uid", toUid);
        params.put("content", content);
        new CustomPostRequest(params, "/op/message/send_message", callback).execute();
    }

    /**
     * 分页获取私信会话
     */
    public static void loadSessions(int pageNo, int pageSize, ListPageCallback callback) {
        new MessageListRequest(pageParams(pageNo, pageSize), "/op/message/session_list", callback).execute();
    }

    /**
     * 分页获取系统通知
     */
    public static void loadNotices(int pageNo, int pageSize, ListPageCallback callback) {
        new MessageListRequest(pageParams(pageNo, pageSize), "/op/message/notice_list", callback).execute();
    }

    /**
     * 分页获取与某用户的会话消息
     */
    public static void loadSessionMessages(String sessionId, int pageNo, int pageSize, ListPageCallback callback) {
        RequestParams params = pageParams(pageNo, pageSize);
        params.put("uid", sessionId);
        new MessageListRequest(params, "/op/message/session_message_list", callback).execute();
    }

    /**
     * 删除私信
     */
    public static void deleteMessage(long messageId, StringCallback callback) {
        RequestParams params = new RequestParams();
        params.put("message_id", String.valueOf(messageId));
        new MessageDeleteRequest(params, callback).execute();
    }

    private static RequestParams pageParams(int pageNo, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor descriptor = new MessageDescriptor(Message2.class, "message");
        descriptor.getAccessors().put("messageId", new GnLongAccessor());
        descriptor.getAccessors().put("content", new GnStringAccessor());
        descriptor.getAccessors().put("type", new MessageTypeAccessor());
        descriptor.getAccessors().put("title", new MessageTitleAccessor());
        descriptor.getAccessors().put("time", new MessageTimeAccessor());
        descriptor.getAccessors().put("senderName", new MessageSenderNameAccessor());
        descriptor.getAccessors().put("senderUid", new MessageSenderUidAccessor());
        descriptor.getAccessors().put("profilePictureUrl", new MessageProfilePictureUrlAccessor());
        descriptor.getAccessors().put("unreadCount", new MessageUnreadCountAccessor());
        descriptor.getAccessors().put("totalCount", new MessageTotalCountAccessor());
        return descriptor;
    }

    public long getMessageId() {
        return longValue;
    }

    public String getContent() {
        return stringValue;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
