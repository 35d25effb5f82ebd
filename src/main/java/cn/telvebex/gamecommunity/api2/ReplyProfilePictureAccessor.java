package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for ReplyInfo.iconUrl; the cast fails on any other model class.
 */
class ReplyProfilePictureAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((ReplyInfo) model).iconUrl;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((ReplyInfo) model).iconUrl = value;
    }

}
