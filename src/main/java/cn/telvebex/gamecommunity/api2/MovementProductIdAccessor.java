/*
 * Maps the productId field of a Movement, registered under productId, storing and returning the
 * same String reference.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementProductIdAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).productId = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).productId;
    }

}
