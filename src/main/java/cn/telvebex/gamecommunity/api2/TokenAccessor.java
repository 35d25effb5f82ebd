/*
 * Reads and writes the token string of a UserToken through its accessors; other model types throw
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class TokenAccessor extends StringConverter
{

  @Override
  public String getString(BaseModel model)
  {
    return ((UserToken) model).getToken();
  }

  @Override
  public void setString(BaseModel model, String value)
  {
    ((UserToken) model).setToken(value);
  }
}
