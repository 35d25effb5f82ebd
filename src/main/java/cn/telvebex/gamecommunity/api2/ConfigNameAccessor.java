/*
 * Reads and writes ConfigDetails.configName as a string; a target that is not a ConfigDetails
 * throws ClassCastException on the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ConfigNameAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ConfigDetails)target).configName;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ConfigDetails)target).configName = initVal;
    }
}
