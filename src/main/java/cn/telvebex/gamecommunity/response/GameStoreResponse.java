/*
 * Paged response listing GameInfo entries; createDescriptor pairs GameStoreResponseDescriptor,
 * which builds empty instances, with GameStoreGameListAccessor under gameList.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.GameInfo;

import java.util.List;

public class GameStoreResponse extends ListResponse {

    List gameList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new GameStoreResponseDescriptor(GameStoreResponse.class, "gameStoreResponse");
        ed.getPropertyMap().put("gameList", new GameStoreGameListAccessor(GameInfo.class));
        return ed;
    }

    /**
     * Returns the stored list itself, or null when it was never assigned.
     */
    public List getGameList() {
        return gameList;
    }
}
