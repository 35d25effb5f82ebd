/*
 * Gives the Movement descriptor get and set access to the uid field, storing and returning the
 * same String reference.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementUidAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).uid = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).uid;
    }

}
