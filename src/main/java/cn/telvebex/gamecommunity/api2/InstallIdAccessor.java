/*
 * Reads and writes the id string of an InstallType for the field mapping; any other record type
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class InstallIdAccessor extends StringConverter {

    @Override

    public String getString(BaseModel theRecord) {
        return ((InstallType) theRecord).id;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((InstallType) theRecord).id = theValue;
    }
}
