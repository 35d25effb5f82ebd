/*
 * String accessor for Category.parentId under the schema key parentId, which categorySchema uses
 * to read and fill it.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CategoryParentIdAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Category) object).parentId;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Category) object).parentId = value;
  }

}
