package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

/**
 * Binds LeaderboardResponse.currentUserHighScore. The element must be a LeaderboardResponse and
 * the value an Achievement2 or null, or the cast throws.
 */
class LeaderboardCurrentUserHighScoreAccessor extends ReferenceConverter {

    LeaderboardCurrentUserHighScoreAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public BaseModel getValue(BaseModel element) {
        return ((LeaderboardResponse) element).currentUserHighScore;
    }

    @Override
    public void setValue(BaseModel element, BaseModel value) {
        ((LeaderboardResponse) element).currentUserHighScore = (Achievement2) value;
    }
}
