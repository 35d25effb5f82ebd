/*
 * Gets and sets GameInfo.userNum as an int converter; the record must be a GameInfo or the cast
 * throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class UserNumField extends IntConverter {

    @Override
    public int getInt(BaseModel record) {
        return ((GameInfo) record).userNum;
    }

    @Override
    public void setInt(BaseModel record, int value) {
        ((GameInfo) record).userNum = value;
    }

}
