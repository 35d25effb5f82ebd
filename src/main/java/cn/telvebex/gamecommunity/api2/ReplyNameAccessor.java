package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for ReplyInfo.userName; the cast fails on any other model class.
 */
class ReplyNameAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((ReplyInfo) model).userName;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((ReplyInfo) model).userName = value;
    }

}
