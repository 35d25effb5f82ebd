/*
 * String accessor for the challengerByUid field, which the Challenger schema registers under the
 * key byChallengerUid; it does not touch the public byChallengerUid field.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ByChallengerUidAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Challenger) object).challengerByUid;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Challenger) object).challengerByUid = value;
  }

}
