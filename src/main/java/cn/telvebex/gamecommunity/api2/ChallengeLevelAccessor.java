/*
 * IntConverter for Challenger.level; a target of any other model type throws ClassCastException on
 * the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeLevelAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Challenger)target).level;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((Challenger)target).level = initVal;
    }
}
