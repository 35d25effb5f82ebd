/*
 * Gets and sets the account string of a User, registered as "account" by User.buildUserDescriptor;
 * any other model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class AccountField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).account;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).account = value;
    }

}
