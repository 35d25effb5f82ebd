/*
 * Gets and sets a User's medalNum int, registered as "medalNum" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class MedalNumField extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((User) model).medalNum;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((User) model).medalNum = value;
    }

}
