/*
 * Reads and writes the highScores list of LeaderboardResponse, where it is registered under
 * highScores with Achievement2 as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class LeaderboardHighScoresAccessor extends ListConverter {

    LeaderboardHighScoresAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a LeaderboardResponse, or the cast throws ClassCastException.
        return ((LeaderboardResponse) element).highScores;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((LeaderboardResponse) element).highScores = list;
    }
}
