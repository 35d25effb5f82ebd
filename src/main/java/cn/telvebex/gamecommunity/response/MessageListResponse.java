package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Message2;

import java.util.List;

public class MessageListResponse extends ListResponse {

    List messages;

    /**
     * The messages key is bound to a list accessor whose element type is Message2.
     */
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new MessageListResponseDescriptor(MessageListResponse.class, "messageListResponse");
        ed.getPropertyMap().put("messages", new MessageListAccessor(Message2.class));
        return ed;
    }

    /**
     * Returns the stored list itself with no copy, or null if it was never set.
     */
    public List getMessages() {
        return messages;
    }
}
