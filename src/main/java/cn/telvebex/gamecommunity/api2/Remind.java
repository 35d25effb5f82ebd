/*
 * Holds a remind record whose content, type and requestPath fields buildDescriptor maps under
 * those same three keys. sendRemind starts a RemindRequest whose result goes to the given
 * callback.
 */
package cn.telvebex.gamecommunity.api2;

public class Remind extends BaseModel {

    String content;
    String type;
    String requestPath;

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor temp = new RemindDescriptor(Remind.class, "remind");
        temp.getAccessors().put("content", new RemindContentAccessor());
        temp.getAccessors().put("type", new RemindTypeAccessor());
        temp.getAccessors().put("requestPath", new RemindRequestPathAccessor());
        return temp;
    }

    /**
     * No request parameters are built here; the request gets only the callback and executes at
     * once.
     */
    public static void sendRemind(RemindCallback callback) {
        new RemindRequest(callback).execute();
    }

    /**
     * The type is the reminder's number; text that is not a number throws NumberFormatException.
     */
    public long getRemindId() {
        return Long.parseLong(type);
    }

    public String getContent() {
        return content;
    }

    public String getRequestPath() {
        return requestPath;
    }

}
