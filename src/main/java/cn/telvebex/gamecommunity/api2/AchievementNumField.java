/*
 * Gets and sets GameInfo.achievementNum as an int converter; a record that is not a GameInfo makes
 * the cast throw.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class AchievementNumField extends IntConverter {

    @Override
    public int getInt(BaseModel record) {
        return ((GameInfo) record).achievementNum;
    }

    @Override
    public void setInt(BaseModel record, int value) {
        ((GameInfo) record).achievementNum = value;
    }

}
