/*
 * Reads and writes the ranking int of a GameInfo for the field mapping; any other record type
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class GameInfoRankingAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel theRecord) {
        return ((GameInfo) theRecord).ranking;
    }

    @Override
    public void setInt(BaseModel theRecord, int theValue) {
        ((GameInfo) theRecord).ranking = theValue;
    }
}
