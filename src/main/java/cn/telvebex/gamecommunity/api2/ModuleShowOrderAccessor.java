/*
 * Maps the int showOrder field of a Module for the descriptor; values are stored raw, and
 * negatives are accepted.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ModuleShowOrderAccessor extends IntConverter {

    @Override
    public void setInt(BaseModel baseModel, int intValue) {
        ((Module) baseModel).showOrder = intValue;
    }

    @Override
    public int getInt(BaseModel baseModel) {
        return ((Module) baseModel).showOrder;
    }

}
