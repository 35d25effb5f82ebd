package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

/**
 * Converter for challengeUserScore, which is separate from challengeScore and hisScore.
 */
class ChallengeUserScoreAccessor extends IntConverter {

    @Override
    public int getInt(Record theRecord) {
        return ((ChallengeUser) theRecord).challengeUserScore;
    }

    @Override
    public void setInt(Record theRecord, int theValue) {
        ((ChallengeUser) theRecord).challengeUserScore = theValue;
    }

}
