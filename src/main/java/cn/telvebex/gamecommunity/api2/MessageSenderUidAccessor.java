package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Message2.senderUid; the cast fails on any other model class.
 */
class MessageSenderUidAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Message2) model).senderUid;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Message2) model).senderUid = value;
    }

}
