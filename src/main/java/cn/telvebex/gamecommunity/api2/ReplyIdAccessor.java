package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for ReplyInfo.replyId; the cast fails on any other model class.
 */
class ReplyIdAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((ReplyInfo) model).replyId;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((ReplyInfo) model).replyId = value;
    }

}
