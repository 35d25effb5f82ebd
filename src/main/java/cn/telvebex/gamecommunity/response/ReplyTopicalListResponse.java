/*
 * List response pairing a list of ReplyInfo replies with one TopicalData; createDescriptor
 * registers two accessors, ReplyTopicalsAccessor for the "replyTopicals" list and TopicalAccessor
 * for the single "topical" reference.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.api2.TopicalData;

import java.util.List;

public class ReplyTopicalListResponse extends ListResponse {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new ReplyTopicalListResponseDescriptor(ReplyTopicalListResponse.class, "replyTopicalListResponse");
        descriptor.getFields().put("replyTopicals", new ReplyTopicalsAccessor(ReplyInfo.class));
        descriptor.getFields().put("topical", new TopicalAccessor(TopicalData.class));
        return descriptor;
    }

    /**
     * Element class is ReplyInfo, as given to ReplyTopicalsAccessor.
     */
    List replyTopicals;
    /**
     * Set through TopicalAccessor; null until then.
     */
    TopicalData topical;

    public List getReplyTopicals() {
        return replyTopicals;
    }

    public TopicalData getTopical() {
        return topical;
    }

}
