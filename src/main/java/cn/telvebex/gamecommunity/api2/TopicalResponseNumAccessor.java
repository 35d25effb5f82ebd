/*
 * Reads and writes the responseNum int of a TopicalData under the "responseNum" key; any other
 * model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class TopicalResponseNumAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        TopicalData data = (TopicalData) model;
        return data.responseNum;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        TopicalData data = (TopicalData) model;
        data.responseNum = value;
    }

}
