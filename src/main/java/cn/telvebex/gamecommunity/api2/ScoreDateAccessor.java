/*
 * Gets and sets the scoreDate string field of a UserGameInfo, casting the model, which must be of
 * that type.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ScoreDateAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).scoreDate;
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).scoreDate = value;
  }
}
