package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Maps Achievement.userNum.
 */
class UserNumAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel target) {
        return ((Achievement) target).userNum;
    }

    @Override
    public void setInt(BaseModel target, int value) {
        ((Achievement) target).userNum = value;
    }
}
