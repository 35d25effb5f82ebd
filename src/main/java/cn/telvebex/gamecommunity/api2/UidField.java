/*
 * Gets and sets a User's uid, the field User.equals compares, registered as "uid" by the
 * descriptor.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class UidField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).uid;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).uid = value;
    }

}
