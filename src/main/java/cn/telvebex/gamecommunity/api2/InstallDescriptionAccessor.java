/*
 * Reads and writes the description string of an InstallType for the field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class InstallDescriptionAccessor extends StringConverter {

    @Override

    public String getString(BaseModel theRecord) {
        return ((InstallType) theRecord).description;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((InstallType) theRecord).description = theValue;
    }

}
