/*
 * IntConverter for ClientMenu.showOrder, which has no getter in ClientMenu; other model types fail
 * the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ShowOrderAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((ClientMenu)target).showOrder;
    }

    @Override
    public void setInt(BaseModel target, int initVal) {
        ((ClientMenu)target).showOrder = initVal;
    }
}
