package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for ReplyInfo.userId; the cast fails on any other model class.
 */
class ReplyUidAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((ReplyInfo) model).userId;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((ReplyInfo) model).userId = value;
    }

}
