/*
 * Unpaged response, extending Response directly, that holds one TopicalData under the topical key,
 * bound through TopicalListTopicalAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.TopicalData;

public class TopicalListResponse extends Response {

    TopicalData topical;

    public static EntityDescriptor createDescriptor() {
        // The descriptor name is topicalList, not a ...Response form.
        EntityDescriptor ed = new TopicalListResponseDescriptor(TopicalListResponse.class, "topicalList");
        ed.getPropertyMap().put("topical", new TopicalListTopicalAccessor(TopicalData.class));
        return ed;
    }
}
