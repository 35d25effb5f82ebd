/*
 * Reads and writes the count int of an Achievement2 through the int converter; any other model
 * type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ItemCountAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        Achievement2 itemData = (Achievement2) model;
        return itemData.count;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        Achievement2 itemData = (Achievement2) model;
        itemData.count = value;
    }

}
