/*
 * Reads and writes the friendNum int of an Achievement record for a field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ProxyIntAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel theRecord) {
        return ((Achievement) theRecord).friendNum;
    }

    @Override
    public void setInt(BaseModel theRecord, int theValue) {
        ((Achievement) theRecord).friendNum = theValue;
    }
}
