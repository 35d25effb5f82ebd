package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for LeaderboardItem.parentKey; the cast fails on any other model class.
 */
class LeaderboardParentKeyAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((LeaderboardItem) model).parentKey;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((LeaderboardItem) model).parentKey = value;
    }

}
