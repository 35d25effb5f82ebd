/*
 * Reads and writes the totalNum int of a TopicalData under the "totalNum" key; other model types
 * throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class TopicalTotalNumAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        TopicalData data = (TopicalData) model;
        return data.totalNum;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        TopicalData data = (TopicalData) model;
        data.totalNum = value;
    }

}
