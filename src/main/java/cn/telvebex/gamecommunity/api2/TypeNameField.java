/*
 * Gets and sets GameInfo.typeName as a string converter; a record that is not a GameInfo makes the
 * cast throw.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class TypeNameField extends StringConverter {

    @Override
    public String getString(BaseModel record) {
        return ((GameInfo) record).typeName;
    }

    @Override
    public void setString(BaseModel record, String value) {
        ((GameInfo) record).typeName = value;
    }

}
