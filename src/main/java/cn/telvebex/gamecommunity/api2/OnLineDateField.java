package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Keeps onLineDate as a plain string; no date parsing happens here.
 */
class OnLineDateField extends StringConverter {

    @Override
    public String getString(Record record) {
        return ((GameInfo) record).onLineDate;
    }

    @Override
    public void setString(Record record, String value) {
        ((GameInfo) record).onLineDate = value;
    }

}
