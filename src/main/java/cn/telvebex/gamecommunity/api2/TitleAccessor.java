package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for the title field of an AdItem model; other model types fail the cast.
 */
class TitleAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((AdItem) object).title;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((AdItem) object).title = value;
  }

}
