package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Reads and writes the ratio string, not the int ratioValue that getRatioValue returns.
 */
class ChallengerRatioAccessor extends StringConverter {

  @Override
  public String getString(BaseModel object) {
    return ((Challenger) object).ratio;
  }

  @Override
  public void setString(BaseModel object, String value) {
    ((Challenger) object).ratio = value;
  }

}
