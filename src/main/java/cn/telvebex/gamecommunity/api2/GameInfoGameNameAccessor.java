/*
 * Reads and writes the gameName string of a GameInfo for the field mapping; any other record type
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameInfoGameNameAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((GameInfo) theRecord).gameName;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((GameInfo) theRecord).gameName = theValue;
    }
}
