/*
 * IntConverter for Challenger.peopleNum; any target that is not a Challenger throws
 * ClassCastException when cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeStateAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).peopleNum;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).peopleNum = initVal;
    }
}
