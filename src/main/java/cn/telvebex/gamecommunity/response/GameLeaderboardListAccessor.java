/*
 * Binds the leaderboardList field of GameLeaderboardListResponse under the leaderboardList key:
 * readList returns the field as stored, and writeList replaces it with the given list.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class GameLeaderboardListAccessor extends ListConverter {

    GameLeaderboardListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // Any element that is not a GameLeaderboardListResponse makes the cast throw.
        return ((GameLeaderboardListResponse) element).leaderboardList;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((GameLeaderboardListResponse) element).leaderboardList = list;
    }
}
