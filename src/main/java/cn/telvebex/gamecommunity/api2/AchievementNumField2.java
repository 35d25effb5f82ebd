/*
 * Gets and sets a User's achievementNum int, registered as "achievementNum" by
 * User.buildUserDescriptor; non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class AchievementNumField2 extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((User) model).achievementNum;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((User) model).achievementNum = value;
    }

}
