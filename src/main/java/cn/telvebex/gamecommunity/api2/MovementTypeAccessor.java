/*
 * Maps the int type field of a Movement for the descriptor, storing the raw value with no check on
 * its range.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class MovementTypeAccessor extends IntConverter {

    @Override
    public void setInt(BaseModel baseModel, int intValue) {
        ((Movement) baseModel).type = intValue;
    }

    @Override
    public int getInt(BaseModel baseModel) {
        return ((Movement) baseModel).type;
    }

}
