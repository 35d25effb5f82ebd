/*
 * Maps the profilePictureUrl field of a Movement, registered under the same key; other model types
 * fail the cast with ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class MovementProfilePictureUrlAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Movement) baseModel).profilePictureUrl = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Movement) baseModel).profilePictureUrl;
    }

}
