/*
 * IntConverter for the configValue field of a ConfigDetails; a target of another model type throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ConfigValueAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((ConfigDetails)target).configValue;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((ConfigDetails)target).configValue = initVal;
    }
}
