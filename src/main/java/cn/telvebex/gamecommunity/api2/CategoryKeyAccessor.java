/*
 * String accessor for the Category.key field, registered under the schema key key; other model
 * types fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CategoryKeyAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Category) object).key;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Category) object).key = value;
  }

}
