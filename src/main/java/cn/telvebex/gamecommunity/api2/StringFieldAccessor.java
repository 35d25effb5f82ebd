/*
 * Gets and sets the description string of an Achievement record; any other record type makes the
 * cast throw.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class StringFieldAccessor extends StringConverter {

    @Override
    public String getString(BaseModel record) {
        return ((Achievement) record).description;
    }

    @Override
    public void setString(BaseModel record, String value) {
        ((Achievement) record).description = value;
    }

}
