/*
 * Maps the type field of an Attribute as a plain string for the descriptor; other model types fail
 * the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class AttributeTypeAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Attribute) baseModel).type = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Attribute) baseModel).type;
    }

}
