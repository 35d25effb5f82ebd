/*
 * Reads and writes the leaderboardId string of a GameLevels record for the field mapping; any
 * other record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameLevelsLeaderboardIdAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((GameLevels) theRecord).leaderboardId;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((GameLevels) theRecord).leaderboardId = theValue;
    }

}
