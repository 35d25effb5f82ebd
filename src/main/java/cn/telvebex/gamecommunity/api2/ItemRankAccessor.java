package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Int accessor for Achievement2.rank; the cast fails on any other model class.
 */
class ItemRankAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((Achievement2) model).rank;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((Achievement2) model).rank = value;
    }

}
