/*
 * Reads and writes the gameFeint int field of a UserGameInfo; other model types throw
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class GameFeintAccessor extends IntConverter {

  @Override
  public int getInt(BaseModel model) {
    return ((UserGameInfo) model).gameFeint;
  }

  @Override
  public void setInt(BaseModel model, int value) {
    ((UserGameInfo) model).gameFeint = value;
  }
}
