package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Int accessor for LeaderboardItem.childCount; the cast fails on any other model class.
 */
class LeaderboardChildCountAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((LeaderboardItem) model).childCount;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((LeaderboardItem) model).childCount = value;
    }

}
