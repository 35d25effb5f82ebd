/*
 * LongConverter for the availableTime field of a Challenger; a target of any other model type
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.LongConverter;

class ChallengeScoreAccessor extends LongConverter {
    @Override
    public long getLong(BaseModel target) {
        return ((Challenger)target).availableTime;
    }

    @Override
    public void setLong(BaseModel target, long initVal) {
        ((Challenger)target).availableTime = initVal;
    }
}
