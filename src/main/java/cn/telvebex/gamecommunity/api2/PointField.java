/*
 * Gets and sets a User's point, stored as a String rather than a number, registered as "point" by
 * User.buildUserDescriptor.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PointField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).point;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).point = value;
    }

}
