/*
 * Maps the game image URL onto the GameInfo nested in a UserGameInfo, since UserGameInfo has no
 * field of its own for it.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameImgUrlAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).game.getGameImgUrl();
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).game.setGameImgUrl(value);
  }
}
