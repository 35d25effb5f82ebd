package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Int accessor for LeaderboardItem.leaderboardType; the cast fails on any other model class.
 */
class LeaderboardTypeAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        return ((LeaderboardItem) model).leaderboardType;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        ((LeaderboardItem) model).leaderboardType = value;
    }

}
