/*
 * Reads and writes the name string of a TopicalData under the "name" key; other model types throw
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class TopicalNameAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        TopicalData data = (TopicalData) model;
        return data.name;
    }

    @Override
    public void setString(BaseModel model, String value) {
        TopicalData data = (TopicalData) model;
        data.name = value;
    }

}
