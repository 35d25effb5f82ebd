/*
 * Reads and writes the uid of a ChallengeUser; a write also sets userId, so getUid and getUserId
 * return the same value.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeUidAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).uid;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((ChallengeUser) theRecord).uid = theValue;
        ((ChallengeUser) theRecord).userId = theValue;
    }

}
