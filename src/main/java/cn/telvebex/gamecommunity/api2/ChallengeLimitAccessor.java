/*
 * IntConverter that reads and writes the failureNum field of a Challenger; other model types throw
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeLimitAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).failureNum;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).failureNum = initVal;
    }
}
