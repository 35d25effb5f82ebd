/*
 * Maps the movementId field of a Movement, registered under movementId; other model types fail the
 * cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementIdAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).movementId = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).movementId;
    }

}
