/*
 * Reads and writes ClientMenu.iconUrl, a field with no getter in ClientMenu; other model types
 * fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class IconUrlAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ClientMenu)target).iconUrl;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ClientMenu)target).iconUrl = initVal;
    }
}
