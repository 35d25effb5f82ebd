package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.GameInfo;

/**
 * Reply of show_game_info: one game's details.
 */
public class UserGame extends Response {

    GameInfo game;

    /**
     * The game key is bound to a single GameInfo.
     */
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new UserGameDescriptor(UserGame.class, "userGameResponse");
        ed.getPropertyMap().put("game", new UserGameGameAccessor(GameInfo.class));
        return ed;
    }

    public GameInfo getGameInfo() {
        return game;
    }
}
