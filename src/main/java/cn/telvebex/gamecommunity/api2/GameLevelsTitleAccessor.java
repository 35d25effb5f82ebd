/*
 * Reads and writes the title string of a GameLevels record for the field mapping; any other record
 * type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameLevelsTitleAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((GameLevels) theRecord).title;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((GameLevels) theRecord).title = theValue;
    }

}
