/*
 * Reads and writes the unlockDate string of an Achievement, not an Achievement2, through the
 * string converter; any other model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PlainStringAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        Achievement itemData = (Achievement) model;
        return itemData.unlockDate;
    }

    @Override
    public void setString(BaseModel model, String value) {
        Achievement itemData = (Achievement) model;
        itemData.unlockDate = value;
    }

}
