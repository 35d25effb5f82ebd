package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for LeaderboardItem.description; the cast fails on any other model class.
 */
class LeaderboardDescriptionAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((LeaderboardItem) model).description;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((LeaderboardItem) model).description = value;
    }

}
