/*
 * IntConverter for the challengerType field of a Challenger; a target of another model type throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeOrderAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).challengerType;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).challengerType = initVal;
    }
}
