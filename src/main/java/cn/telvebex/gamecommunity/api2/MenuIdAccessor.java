package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Maps the menuId int field of a ClientMenu. Other types throw ClassCastException.
 */
class MenuIdAccessor extends IntConverter {
    @Override
    public int getInt(Record target) {
        return ((ClientMenu)target).menuId;
    }

    @Override
    public void setInt(Record target, int initVal) {
        ((ClientMenu)target).menuId = initVal;
    }
}
