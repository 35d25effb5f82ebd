/*
 * Reads and writes the challengeUid string of a ChallengeUser for the field mapping; any other
 * record type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeUidTargetAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).challengeUid;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((ChallengeUser) theRecord).challengeUid = theValue;
    }

}
