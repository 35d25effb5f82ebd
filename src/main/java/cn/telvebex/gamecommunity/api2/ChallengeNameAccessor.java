/*
 * StringConverter for the name field of a Challenger; any target that is not a Challenger throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengeNameAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Challenger)target).name;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((Challenger)target).name = initVal;
    }
}
