/*
 * String accessor for Challenger.challengerUid under the schema key challengerUid;
 * getChallengerUid returns the same field.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengerUidAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Challenger) object).challengerUid;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Challenger) object).challengerUid = value;
  }

}
