/*
 * Reads and writes the cname field of an Attribute for the Attribute descriptor; passing any other
 * BaseModel type fails the cast with ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class AttributeCnameAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Attribute) baseModel).cname = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Attribute) baseModel).cname;
    }

}
