/*
 * IntConverter for the honorUse field of a Challenger; a target that is not a Challenger throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeTimeAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).honorUse;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).honorUse = initVal;
    }
}
