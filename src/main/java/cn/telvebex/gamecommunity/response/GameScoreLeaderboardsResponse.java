/*
 * Paged response whose userGames list holds UserGameInfo entries; createDescriptor pairs
 * GameScoreLeaderboardsResponseDescriptor with GameScoreLeaderboardsUserGamesAccessor under the
 * userGames key.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.UserGameInfo;

import java.util.List;

public class GameScoreLeaderboardsResponse extends ListResponse {

    List userGames;

    public static EntityDescriptor createDescriptor() {
        // A lookup by name has to use this exact string.
        EntityDescriptor ed = new GameScoreLeaderboardsResponseDescriptor(GameScoreLeaderboardsResponse.class, "gameScoreLeaderbaordsResponse");
        ed.getPropertyMap().put("userGames", new GameScoreLeaderboardsUserGamesAccessor(UserGameInfo.class));
        return ed;
    }

}
