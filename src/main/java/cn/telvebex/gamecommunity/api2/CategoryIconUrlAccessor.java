/*
 * String accessor for Category.iconUrl under the schema key iconUrl; this is the URL the loadIcon
 * overloads download.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CategoryIconUrlAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Category) object).iconUrl;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Category) object).iconUrl = value;
  }

}
