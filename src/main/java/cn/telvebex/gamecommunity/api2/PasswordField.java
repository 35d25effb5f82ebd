/*
 * Gets and sets a User's password string, registered as "password" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PasswordField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).password;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).password = value;
    }

}
