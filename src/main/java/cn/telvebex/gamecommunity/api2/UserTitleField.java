/*
 * Gets and sets a User's userTitle string, registered as "userTitle" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class UserTitleField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).userTitle;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).userTitle = value;
    }

}
