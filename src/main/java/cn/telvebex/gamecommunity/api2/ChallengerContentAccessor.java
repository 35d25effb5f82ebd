/*
 * String accessor for Challenger.content under the schema key content; getContent returns the same
 * field.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengerContentAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Challenger) object).content;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Challenger) object).content = value;
  }

}
