/*
 * Maps the value field of an Attribute for the descriptor, storing and returning the same String
 * reference.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class AttributeValueAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Attribute) baseModel).value = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Attribute) baseModel).value;
    }

}
