/*
 * Reads and writes Challenger.index as an int; other model types fail the cast with
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeIndexAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).index;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).index = initVal;
    }
}
