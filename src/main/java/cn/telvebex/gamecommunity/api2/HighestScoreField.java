/*
 * Gets and sets GameInfo.highestScore as an int converter; the record must be a GameInfo or the
 * cast throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class HighestScoreField extends IntConverter {

    @Override
    public int getInt(BaseModel record) {
        return ((GameInfo) record).highestScore;
    }

    @Override
    public void setInt(BaseModel record, int value) {
        ((GameInfo) record).highestScore = value;
    }

}
