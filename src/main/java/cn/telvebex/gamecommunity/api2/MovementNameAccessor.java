/*
 * Maps the name field of a Movement as a plain string for the descriptor; the model must be a
 * Movement.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementNameAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).name = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).name;
    }

}
