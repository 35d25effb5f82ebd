/*
 * Reads and writes the topicalId string of a TopicalData under the "topicalId" key; any other
 * model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class TopicalIdAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        TopicalData data = (TopicalData) model;
        return data.topicalId;
    }

    @Override
    public void setString(BaseModel model, String value) {
        TopicalData data = (TopicalData) model;
        data.topicalId = value;
    }

}
