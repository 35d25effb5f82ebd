/*
 * StringConverter for the configId field of a ConfigDetails; any other model passed in fails the
 * cast with ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ConfigIdAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ConfigDetails)target).configId;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ConfigDetails)target).configId = initVal;
    }
}
