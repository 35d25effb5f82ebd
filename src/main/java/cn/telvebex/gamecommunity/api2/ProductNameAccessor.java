/*
 * Maps productName to the game name of the GameInfo inside a UserGameInfo; UserGameInfo has no
 * name field of its own.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ProductNameAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).game.getGameName();
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).game.setGameName(value);
  }
}
