/*
 * String accessor for Challenger.challengerId under the schema key challengerId; a model of
 * another type fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengerIdAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Challenger) object).challengerId;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Challenger) object).challengerId = value;
  }

}
