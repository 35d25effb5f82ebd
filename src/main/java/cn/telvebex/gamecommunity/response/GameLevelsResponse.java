package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.GameLevels;

import java.util.List;

public class GameLevelsResponse extends ListResponse {

    List levels;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(GameLevelsResponse.class, "gameLevelsResponse");
        ed.getPropertyMap().put("levels", new LevelsAccessor(GameLevels.class));
        return ed;
    }

    public List<GameLevels> getLevels() {
        return levels;
    }
}
