/*
 * StringConverter that reads and writes the leaderboardId field of a Challenger; other model types
 * throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeUrlAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Challenger)target).leaderboardId;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((Challenger)target).leaderboardId = initVal;
    }
}
