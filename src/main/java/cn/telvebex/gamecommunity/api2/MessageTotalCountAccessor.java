package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Int accessor for Message2.totalCount; the cast fails on any other model class.
 */
class MessageTotalCountAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((Message2) model).totalCount;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((Message2) model).totalCount = value;
    }

}
