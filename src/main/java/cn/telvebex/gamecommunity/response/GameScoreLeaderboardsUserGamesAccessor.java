/*
 * Gives the descriptor read and write access to the package-private userGames field of
 * GameScoreLeaderboardsResponse, which has no public getter of its own.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class GameScoreLeaderboardsUserGamesAccessor extends ListConverter {

    GameScoreLeaderboardsUserGamesAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a GameScoreLeaderboardsResponse, or the cast throws.
        return ((GameScoreLeaderboardsResponse) element).userGames;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((GameScoreLeaderboardsResponse) element).userGames = list;
    }
}
