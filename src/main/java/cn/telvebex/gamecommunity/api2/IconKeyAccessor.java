/*
 * StringConverter for the iconKey field of a ClientMenu; a target of any other type throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class IconKeyAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ClientMenu)target).iconKey;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ClientMenu)target).iconKey = initVal;
    }
}
