/*
 * String accessor for Category.description, registered under the key description; passing a model
 * that is not a Category throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CategoryDescriptionAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Category) object).description;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Category) object).description = value;
  }

}
