/*
 * IntConverter for the victoryNum field of a Challenger; any target that is not a Challenger
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeCountAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).victoryNum;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).victoryNum = initVal;
    }
}
