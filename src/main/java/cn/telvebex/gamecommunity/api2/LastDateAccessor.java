/*
 * Gets and sets the lastDate string field of a UserGameInfo by casting the model passed in.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class LastDateAccessor extends StringConverter {

  @Override
  public String getString(BaseModel model) {
    return ((UserGameInfo) model).lastDate;
  }

  @Override
  public void setString(BaseModel model, String value) {
    ((UserGameInfo) model).lastDate = value;
  }
}
