/*
 * Reads and writes the title string of a TopicalData under the "title" key; any other model type
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class TopicalTitleAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        TopicalData data = (TopicalData) model;
        return data.title;
    }

    @Override
    public void setString(BaseModel model, String value) {
        TopicalData data = (TopicalData) model;
        data.title = value;
    }

}
