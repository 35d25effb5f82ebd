/*
 * Gets and sets GameInfo.gameLevel as an int converter; the record must be a GameInfo or the cast
 * throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class GameLevelField extends IntConverter {

    @Override
    public int getInt(BaseModel record) {
        return ((GameInfo) record).gameLevel;
    }

    @Override
    public void setInt(BaseModel record, int value) {
        ((GameInfo) record).gameLevel = value;
    }

}
