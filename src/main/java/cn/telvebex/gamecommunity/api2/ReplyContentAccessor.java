package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for ReplyInfo.content; the cast fails on any other model class.
 */
class ReplyContentAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((ReplyInfo) model).content;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((ReplyInfo) model).content = value;
    }

}
