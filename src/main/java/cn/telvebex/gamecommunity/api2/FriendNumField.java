package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Int converter for GameInfo's private friendNum, through its getter and setter.
 */
class FriendNumField extends IntConverter {
    @Override
    public int getInt(BaseModel record) {
        return ((GameInfo) record).getFriendNum();
    }

    @Override
    public void setInt(BaseModel record, int value) {
        ((GameInfo) record).setFriendNum(value);
    }
}
