/*
 * Reads and writes the challengeUserScore int of a ChallengeUser for the field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeUserScoreAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).challengeUserScore;
    }

    @Override
    public void setInt(BaseModel theRecord, int theValue) {
        ((ChallengeUser) theRecord).challengeUserScore = theValue;
    }

}
