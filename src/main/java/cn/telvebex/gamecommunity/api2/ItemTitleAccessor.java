/*
 * Reads and writes the title string of an Achievement2 through the string converter; any other
 * model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ItemTitleAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        Achievement2 itemData = (Achievement2) model;
        return itemData.title;
    }

    @Override
    public void setString(BaseModel model, String value) {
        Achievement2 itemData = (Achievement2) model;
        itemData.title = value;
    }

}
