package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.UserGameInfo;

import java.util.List;

public class UserGameListResponse extends ListResponse {

    List userGames;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(UserGameListResponse.class, "userGameListResponse");
        ed.getPropertyMap().put("userGames", new UserGamesAccessor(UserGameInfo.class));
        return ed;
    }

    public List getUserGames() {
        return userGames;
    }
}
