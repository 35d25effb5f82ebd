/*
 * Maps the typeImgUrl field of a Movement, registered under typeImgUrl; a non-Movement model
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementTypeImgUrlAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).typeImgUrl = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).typeImgUrl;
    }

}
