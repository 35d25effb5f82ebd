/*
 * Reads and writes the long score of an Achievement2 through the long converter; any other model
 * type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.LongConverter;

class ItemScoreAccessor extends LongConverter {

    @Override
    public long getLong(BaseModel model) {
        Achievement2 itemData = (Achievement2) model;
        return itemData.score;
    }

    @Override
    public void setLong(BaseModel model, long value) {
        Achievement2 itemData = (Achievement2) model;
        itemData.score = value;
    }

}
