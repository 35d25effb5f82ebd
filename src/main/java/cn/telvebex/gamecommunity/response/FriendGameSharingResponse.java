package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.GameInfo;

import java.util.List;

public class FriendGameSharingResponse extends ListResponse {

    List gameList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(FriendGameSharingResponse.class, "friendGameSharingResponse");
        ed.getPropertyMap().put("gameList", new SharingGameListAccessor(GameInfo.class));
        return ed;
    }

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
