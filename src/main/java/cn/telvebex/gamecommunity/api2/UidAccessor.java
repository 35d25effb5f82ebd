/*
 * Gets and sets the uid string field of a UserGameInfo; any other model type throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class UidAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).uid;
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).uid = value;
  }
}
