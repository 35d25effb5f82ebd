/*
 * String accessor for the description field of an AdItem model; any other model type fails the
 * cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class DescriptionAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((AdItem) object).description;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((AdItem) object).description = value;
  }

}
