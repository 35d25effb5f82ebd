/*
 * Reads and writes the imsi value of a UserToken through its getter and setter; other model types
 * throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ImsiAccessor extends StringConverter
{

  @Override
  public String getString(BaseModel model)
  {
    return ((UserToken) model).getImsi();
  }

  @Override
  public void setString(BaseModel model, String value)
  {
    ((UserToken) model).setImsi(value);
  }
}
