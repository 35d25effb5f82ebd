package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for LeaderboardItem.title; the cast fails on any other model class.
 */
class LeaderboardTitleAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((LeaderboardItem) model).title;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((LeaderboardItem) model).title = value;
    }

}
