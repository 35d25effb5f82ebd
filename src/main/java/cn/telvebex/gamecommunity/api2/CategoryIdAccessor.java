/*
 * String accessor for Category.categoryId, registered under the schema key id rather than under
 * the field name.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CategoryIdAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Category) object).categoryId;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Category) object).categoryId = value;
  }

}
