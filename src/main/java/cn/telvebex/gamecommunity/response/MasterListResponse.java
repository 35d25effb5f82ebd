/*
 * Paged response whose masterList holds User entries; createDescriptor pairs
 * MasterListResponseDescriptor, which builds empty instances, with MasterListAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.User;

import java.util.List;

public class MasterListResponse extends ListResponse {

    List masterList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new MasterListResponseDescriptor(MasterListResponse.class, "masterListResponse");
        ed.getPropertyMap().put("masterList", new MasterListAccessor(User.class));
        return ed;
    }

    /**
     * Returns the stored list itself, or null when it was never assigned.
     */
    public List getMasterList() {
        return masterList;
    }
}
