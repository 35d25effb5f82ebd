package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Converter for Achievement.friendNum; other Record types throw ClassCastException.
 */
class ProxyIntAccessor extends IntConverter {

    @Override
    public int getInt(Record theRecord) {
        return ((Achievement) theRecord).friendNum;
    }

    @Override
    public void setInt(Record theRecord, int theValue) {
        ((Achievement) theRecord).friendNum = theValue;
    }
}
