/*
 * Reads and writes the challengeScore int of a ChallengeUser for the field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengeScoreAccessor2 extends IntConverter {

    @Override
    public int getInt(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).challengeScore;
    }

    @Override
    public void setInt(BaseModel theRecord, int theValue) {
        ((ChallengeUser) theRecord).challengeScore = theValue;
    }

}
