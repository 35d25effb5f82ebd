/*
 * Reads and writes the result int of a ChallengeUser for the field mapping; any other record type
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeResultAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).result;
    }

    @Override
    public void setInt(BaseModel theRecord, int theValue) {
        ((ChallengeUser) theRecord).result = theValue;
    }

}
