package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.BooleanConverter;

/**
 * Maps Achievement.unlocked.
 */
class UnlockedAccessor extends BooleanConverter {
    @Override
    public boolean getBoolean(BaseModel target) {
        return ((Achievement) target).unlocked;
    }

    @Override
    public void setBoolean(BaseModel target, boolean value) {
        ((Achievement) target).unlocked = value;
    }
}
