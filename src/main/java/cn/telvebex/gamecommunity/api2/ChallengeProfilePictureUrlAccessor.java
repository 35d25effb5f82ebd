/*
 * Reads and writes profilePictureUrl of a ChallengeUser; a write also sets pictureUrl to the same
 * value, which getPictureUrl then returns.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeProfilePictureUrlAccessor extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).profilePictureUrl;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((ChallengeUser) theRecord).profilePictureUrl = theValue;
        ((ChallengeUser) theRecord).pictureUrl = theValue;
    }

}
