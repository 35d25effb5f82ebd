/*
 * Gets and sets a User's highestScore int, registered as "highestScore" by
 * User.buildUserDescriptor; non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class HighestScoreField2 extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((User) model).highestScore;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((User) model).highestScore = value;
    }

}
