package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.StringField;

/**
 * Reads and writes gameCpName directly; any bean that is not a GameInfo throws ClassCastException.
 */
class GameCpNameAccessor extends StringField {

  @Override
  public String get(Bean bean) {
    return ((GameInfo) bean).gameCpName;
  }

  @Override
  public void set(Bean bean, String val) {
    ((GameInfo) bean).gameCpName = val;
  }

}
