/*
 * Gets and sets a User's gameFeint int, registered as "gameFeint" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class GameFeintField extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((User) model).gameFeint;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((User) model).gameFeint = value;
    }

}
