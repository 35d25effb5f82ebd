/*
 * Paged response holding LeaderboardItem entries; createDescriptor pairs
 * GameLeaderboardListResponseDescriptor, which instantiates this class, with
 * GameLeaderboardListAccessor under the leaderboardList key.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.LeaderboardItem;

import java.util.List;

public class GameLeaderboardListResponse extends ListResponse {

    /**
     * Null until an accessor or same-package code assigns it, and the getter passes null through
     * unchanged.
     */
    List leaderboardList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new GameLeaderboardListResponseDescriptor(GameLeaderboardListResponse.class, "gameLeaderboardListResponse");
        ed.getPropertyMap().put("leaderboardList", new GameLeaderboardListAccessor(LeaderboardItem.class));
        return ed;
    }

    public List getLeaderboardList() {
        return leaderboardList;
    }

}
