/*
 * Reads productId from a UserGameInfo. Writing sets it on both the UserGameInfo and its nested
 * GameInfo, so a value loaded through the schema reaches both.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ProductIdAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).productId;
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).productId = value;
    ((UserGameInfo) model).game.setProductId(value);
  }
}
