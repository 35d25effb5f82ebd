/*
 * String accessor for the schema key availableTime that goes through the text getter and setter,
 * so it reaches availableTimeText, not the long availableTime field.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ChallengerAvailableTimeAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Challenger) object).getAvailableTimeText();
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Challenger) object).setAvailableTimeText(value);
  }

}
