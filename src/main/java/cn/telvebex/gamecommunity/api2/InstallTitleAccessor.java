/*
 * Reads and writes the title string of an InstallType for the field mapping; any other record type
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class InstallTitleAccessor extends StringConverter {

    @Override

    public String getString(BaseModel theRecord) {
        return ((InstallType) theRecord).title;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((InstallType) theRecord).title = theValue;
    }

}
