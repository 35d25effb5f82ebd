/*
 * StringConverter for the requestPath field of a ClientMenu; other model types throw
 * ClassCastException on the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class RequestPathAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ClientMenu)target).requestPath;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ClientMenu)target).requestPath = initVal;
    }
}
