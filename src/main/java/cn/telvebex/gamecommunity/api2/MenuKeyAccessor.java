/*
 * StringConverter for the menuKey field of a ClientMenu; a target of another type throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MenuKeyAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ClientMenu)target).menuKey;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ClientMenu)target).menuKey = initVal;
    }
}
