/*
 * Gets and sets a User's level, stored as a String, registered as "level" by
 * User.buildUserDescriptor.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class LevelField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).level;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).level = value;
    }

}
