package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Converter for ChallengeUser.result; it works only on ChallengeUser records.
 */
class ChallengeResultAccessor extends IntConverter {

    @Override
    public int getInt(Record theRecord) {
        return ((ChallengeUser) theRecord).result;
    }

    @Override
    public void setInt(Record theRecord, int theValue) {
        ((ChallengeUser) theRecord).result = theValue;
    }

}
