/*
 * Gets and sets a User's currentExp int, registered as "currentExp" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class CurrentExpField extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((User) model).currentExp;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((User) model).currentExp = value;
    }

}
