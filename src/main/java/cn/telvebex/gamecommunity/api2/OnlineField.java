/*
 * Gets and sets a User's online boolean, registered as "online" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.BooleanConverter;

class OnlineField extends BooleanConverter {

    @Override
    public void setBoolean(BaseModel model, boolean value) {
        ((User) model).online = value;
    }

    @Override
    public boolean getBoolean(BaseModel model) {
        return ((User) model).online;
    }

}
