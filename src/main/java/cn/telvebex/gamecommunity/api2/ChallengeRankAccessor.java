package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Converter for ChallengeUser.challengeRank; it works only on ChallengeUser records.
 */
class ChallengeRankAccessor extends IntConverter {

    @Override
    public int getInt(Record theRecord) {
        return ((ChallengeUser) theRecord).challengeRank;
    }

    @Override
    public void setInt(Record theRecord, int theValue) {
        ((ChallengeUser) theRecord).challengeRank = theValue;
    }
}
