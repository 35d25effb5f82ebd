package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for LeaderboardItem.key; the cast fails on any other model class.
 */
class LeaderboardKeyAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((LeaderboardItem) model).key;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((LeaderboardItem) model).key = value;
    }

}
