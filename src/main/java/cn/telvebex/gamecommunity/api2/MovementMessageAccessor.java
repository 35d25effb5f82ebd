/*
 * Gives the Movement descriptor get and set access to the message field; a non-Movement model
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementMessageAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).message = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).message;
    }

}
