/*
 * Reads and writes the viewNum int of a TopicalData under the "viewNum" key; other model types
 * throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class TopicalViewNumAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        TopicalData data = (TopicalData) model;
        return data.viewNum;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        TopicalData data = (TopicalData) model;
        data.viewNum = value;
    }

}
