package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.GameInfo;

/**
 * Reply holding one game under the "game" key.
 */
public class UserGame extends BaseModel {

    GameInfo game;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new UserGameDescriptor(UserGame.class, "gameInfoResponse");
        ed.getPropertyMap().put("game", new UserGameGameAccessor(GameInfo.class));
        return ed;
    }

    public GameInfo getGameInfo() {
        return game;
    }
}
