/*
 * Reads and writes the rank int field of a UserGameInfo; any other model type throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class RankAccessor extends IntConverter {

  @Override
  public int getInt(BaseModel model) {
    return ((UserGameInfo) model).rank;
  }

  @Override
  public void setInt(BaseModel model, int value) {
    ((UserGameInfo) model).rank = value;
  }
}
