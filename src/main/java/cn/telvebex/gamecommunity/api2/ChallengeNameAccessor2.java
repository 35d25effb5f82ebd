/*
 * Reads and writes the name of a ChallengeUser for the field mapping; a write also copies the
 * value into displayName, so both stay equal.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeNameAccessor2 extends StringConverter {

    @Override
    public String getString(BaseModel theRecord) {
        return ((ChallengeUser) theRecord).name;
    }

    @Override
    public void setString(BaseModel theRecord, String theValue) {
        ((ChallengeUser) theRecord).name = theValue;
        ((ChallengeUser) theRecord).displayName = theValue;
    }

}
