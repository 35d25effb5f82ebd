/*
 * Gets and sets the achievementNum int field of a UserGameInfo by casting the model; passing
 * another model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class AchievementNumAccessor extends IntConverter {

  @Override
  public int getInt(BaseModel model) {
    return ((UserGameInfo) model).achievementNum;
  }

  @Override
  public void setInt(BaseModel model, int value) {
    ((UserGameInfo) model).achievementNum = value;
  }
}
