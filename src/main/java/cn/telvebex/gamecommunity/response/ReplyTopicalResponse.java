/*
 * Response carrying one ReplyInfo; createDescriptor builds its descriptor through
 * ReplyTopicalResponseDescriptor and maps "replyTopical" to ReplyTopicalAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.ReplyInfo;

public class ReplyTopicalResponse extends Response {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new ReplyTopicalResponseDescriptor(ReplyTopicalResponse.class, "replyTopicals");
        descriptor.getFields().put("replyTopical", new ReplyTopicalAccessor(ReplyInfo.class));
        return descriptor;
    }

    ReplyInfo replyTopical;
}
