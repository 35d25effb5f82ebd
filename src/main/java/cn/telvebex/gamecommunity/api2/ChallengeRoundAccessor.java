/*
 * Reads and writes Challenger.round as an int; other model types fail the cast with
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeRoundAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).round;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).round = initVal;
    }
}
