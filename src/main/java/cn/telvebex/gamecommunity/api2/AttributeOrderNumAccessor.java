/*
 * Maps the int orderNum field of an Attribute for the descriptor, storing and returning the raw
 * value with no range check.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class AttributeOrderNumAccessor extends IntConverter {

    @Override
    public void setInt(BaseModel baseModel, int intValue) {
        ((Attribute) baseModel).orderNum = intValue;
    }

    @Override
    public int getInt(BaseModel baseModel) {
        return ((Attribute) baseModel).orderNum;
    }

}
