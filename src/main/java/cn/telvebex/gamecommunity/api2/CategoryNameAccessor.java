/*
 * String accessor for Category.name under the schema key name; a model that is not a Category
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CategoryNameAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Category) object).name;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Category) object).name = value;
  }

}
