/*
 * Gets and sets a User's rememberPassword boolean, registered as "rememberPassword" by
 * User.buildUserDescriptor; non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.BooleanConverter;

class RememberPasswordField extends BooleanConverter {

    @Override
    public void setBoolean(BaseModel model, boolean value) {
        ((User) model).rememberPassword = value;
    }

    @Override
    public boolean getBoolean(BaseModel model) {
        return ((User) model).rememberPassword;
    }

}
