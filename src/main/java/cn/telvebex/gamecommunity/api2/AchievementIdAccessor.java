package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Maps Achievement.achievementId.
 */
class AchievementIdAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Achievement) target).achievementId;
    }

    @Override
    public void setString(BaseModel target, String value) {
        ((Achievement) target).achievementId = value;
    }
}
