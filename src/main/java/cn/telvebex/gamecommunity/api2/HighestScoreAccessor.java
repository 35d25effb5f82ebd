/*
 * Gets and sets the highestScore int field of a UserGameInfo, casting the model, which must be of
 * that type.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class HighestScoreAccessor extends IntConverter {

  @Override
  public int getInt(BaseModel model) {
    return ((UserGameInfo) model).highestScore;
  }

  @Override
  public void setInt(BaseModel model, int value) {
    ((UserGameInfo) model).highestScore = value;
  }
}
