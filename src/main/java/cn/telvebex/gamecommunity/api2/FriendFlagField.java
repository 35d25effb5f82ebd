/*
 * Gets and sets a User's friendFlag boolean, registered as "friendFlag" by
 * User.buildUserDescriptor; non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.BooleanConverter;

class FriendFlagField extends BooleanConverter {

    @Override
    public void setBoolean(BaseModel model, boolean value) {
        ((User) model).friendFlag = value;
    }

    @Override
    public boolean getBoolean(BaseModel model) {
        return ((User) model).friendFlag;
    }

}
