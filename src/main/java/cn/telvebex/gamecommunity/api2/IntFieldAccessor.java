/*
 * Gets and sets the gamerScore int of an Achievement record; any other record type makes the cast
 * throw.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class IntFieldAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel record) {
        return ((Achievement) record).gamerScore;
    }

    @Override
    public void setInt(BaseModel record, int value) {
        ((Achievement) record).gamerScore = value;
    }

}
