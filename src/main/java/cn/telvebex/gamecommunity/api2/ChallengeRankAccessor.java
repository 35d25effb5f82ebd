/*
 * Reads and writes the challengeRank int of a ChallengeUser for the field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeRankAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).challengeRank;
    }

    @Override
    public void setInt(BaseModel theRecord, int theValue) {
        ((ChallengeUser) theRecord).challengeRank = theValue;
    }
}
