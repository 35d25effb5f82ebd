/*
 * IntConverter for ClientMenu.menuId, which has no getter of its own; other model types fail the
 * cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class MenuIdAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((ClientMenu)target).menuId;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((ClientMenu)target).menuId = initVal;
    }
}
