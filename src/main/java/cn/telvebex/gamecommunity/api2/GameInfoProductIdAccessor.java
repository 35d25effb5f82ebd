/*
 * Reads and writes the productId string of a GameInfo for the field mapping; any other record type
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameInfoProductIdAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((GameInfo) theRecord).productId;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((GameInfo) theRecord).productId = theValue;
    }
}
