/*
 * Gets and sets a User's ub string, registered as "ub" by User.buildUserDescriptor; non-User
 * models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class UbField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).ub;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).ub = value;
    }

}
