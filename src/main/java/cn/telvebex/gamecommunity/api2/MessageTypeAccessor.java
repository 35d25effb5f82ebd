package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Int accessor for Message2.type; the cast fails on any other model class.
 */
class MessageTypeAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((Message2) model).type;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((Message2) model).type = value;
    }

}
