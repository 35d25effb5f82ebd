/*
 * Gets and sets a User's name string, registered as "name" by User.buildUserDescriptor; non-User
 * models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class NameField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).name;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).name = value;
    }

}
