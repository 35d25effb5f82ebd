/*
 * Reads and writes the categoryKey string of an InstallType for the field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class InstallCategoryKeyAccessor extends StringConverter {

    @Override

    public String getString(BaseModel theRecord) {
        return ((InstallType) theRecord).categoryKey;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((InstallType) theRecord).categoryKey = theValue;
    }

}
