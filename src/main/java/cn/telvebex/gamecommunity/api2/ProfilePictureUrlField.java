/*
 * Gets and sets a User's profilePictureUrl string, registered as "profilePictureUrl" by
 * User.buildUserDescriptor; the downloaded image bytes are not touched.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ProfilePictureUrlField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).profilePictureUrl;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).profilePictureUrl = value;
    }

}
