/*
 * Reads and writes ClientMenu.menuName as a string; passing any model that is not a ClientMenu
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MenuNameAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ClientMenu)target).menuName;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ClientMenu)target).menuName = initVal;
    }
}
