/*
 * String accessor for the id field of an AdItem model; other model types fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class IdAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((AdItem) object).id;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((AdItem) object).id = value;
  }

}
