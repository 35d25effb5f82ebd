/*
 * Paged response holding MasterCategoryItem entries; createDescriptor pairs
 * MasterTypeListResponseDescriptor, which instantiates this class, with MasterTypeListAccessor
 * under masterTypeList.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.MasterCategoryItem;

import java.util.List;

public class MasterTypeListResponse extends ListResponse {

    /**
     * Null until an accessor or same-package code assigns it.
     */
    List masterTypeList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new MasterTypeListResponseDescriptor(MasterTypeListResponse.class, "masterTypeListResponse");
        ed.getPropertyMap().put("masterTypeList", new MasterTypeListAccessor(MasterCategoryItem.class));
        return ed;
    }

    public List getMasterTypeList() {
        return masterTypeList;
    }

}
