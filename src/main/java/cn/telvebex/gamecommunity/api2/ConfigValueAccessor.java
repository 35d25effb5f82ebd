package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Maps the configValue int field of ConfigDetails. Other record types throw ClassCastException.
 */
class ConfigValueAccessor extends IntConverter {
    @Override
    public int getInt(Record target) {
        return ((ConfigDetails)target).configValue;
    }

    @Override
    public void setInt(Record target, int initVal) {
        ((ConfigDetails)target).configValue = initVal;
    }
}
