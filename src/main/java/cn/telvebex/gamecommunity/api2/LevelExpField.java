/*
 * Gets and sets a User's levelExp int, registered as "levelExp" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class LevelExpField extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((User) model).levelExp;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((User) model).levelExp = value;
    }

}
