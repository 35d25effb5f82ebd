/*
 * Gets and sets a User's city string, registered as "city" by User.buildUserDescriptor; non-User
 * models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CityField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).city;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).city = value;
    }

}
