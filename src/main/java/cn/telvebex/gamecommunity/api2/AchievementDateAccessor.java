/*
 * Reads and writes the achievementDate string field of a UserGameInfo by casting the model; any
 * other model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class AchievementDateAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).achievementDate;
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).achievementDate = value;
  }
}
