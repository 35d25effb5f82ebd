/*
 * IntConverter that reads and writes the honorUseCount field of a Challenger; other model types
 * fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeStepAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).honorUseCount;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).honorUseCount = initVal;
    }
}
