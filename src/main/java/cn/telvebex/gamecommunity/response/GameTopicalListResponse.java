/*
 * Paged response holding TopicalData entries; createDescriptor pairs
 * GameTopicalListResponseDescriptor, which instantiates this class, with GameTopicalListAccessor
 * under topicalList.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.TopicalData;

import java.util.List;

public class GameTopicalListResponse extends ListResponse {

    /**
     * Null until an accessor or same-package code assigns it.
     */
    List topicalList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new GameTopicalListResponseDescriptor(GameTopicalListResponse.class, "gameTopicalListResponse");
        ed.getPropertyMap().put("topicalList", new GameTopicalListAccessor(TopicalData.class));
        return ed;
    }

    public List getTopicalList() {
        return topicalList;
    }
}
