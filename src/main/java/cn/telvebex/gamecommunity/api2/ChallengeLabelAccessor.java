/*
 * StringConverter for the title field of an Achievement, not a Challenger; any other model type
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeLabelAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Achievement)target).title;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((Achievement)target).title = initVal;
    }
}
