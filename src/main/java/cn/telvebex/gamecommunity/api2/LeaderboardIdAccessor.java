package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for LeaderboardItem.leaderboardId; the cast fails on any other model class.
 */
class LeaderboardIdAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((LeaderboardItem) model).leaderboardId;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((LeaderboardItem) model).leaderboardId = value;
    }

}
