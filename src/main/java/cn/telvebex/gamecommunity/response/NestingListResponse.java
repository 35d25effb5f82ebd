package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.GameInfo;

import java.util.List;

public class NestingListResponse extends ListResponse {

    List nestingList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(NestingListResponse.class, "nestingListResponse");
        ed.getPropertyMap().put("nestingList", new NestingListAccessor(GameInfo.class));
        return ed;
    }

    public List getNestingList() {
        return nestingList;
    }
}
