/*
 * Gives the mapping layer get and set access to the stringValue field of a Message2; other model
 * types fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GnStringAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Message2) baseModel).stringValue = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Message2) baseModel).stringValue;
    }

}
