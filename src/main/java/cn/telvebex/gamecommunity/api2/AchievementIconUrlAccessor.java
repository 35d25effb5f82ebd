package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Maps Achievement.iconUrl.
 */
class AchievementIconUrlAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Achievement) target).iconUrl;
    }

    @Override
    public void setString(BaseModel target, String value) {
        ((Achievement) target).iconUrl = value;
    }
}
