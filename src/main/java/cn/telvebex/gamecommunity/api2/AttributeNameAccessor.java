/*
 * Gives the Attribute descriptor get and set access to the name field; the model passed in must be
 * an Attribute, or the cast throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class AttributeNameAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Attribute) baseModel).name = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Attribute) baseModel).name;
    }

}
