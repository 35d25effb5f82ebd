/*
 * StringConverter for the title field of a Challenger; any other model type throws
 * ClassCastException on the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeTitleAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Challenger)target).title;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((Challenger)target).title = initVal;
    }
}
