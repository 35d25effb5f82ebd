package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.StringField;

/**
 * Reads and writes customerServiceTel directly; any bean that is not a GameInfo throws ClassCastException.
 */
class CustomerServiceTelAccessor extends StringField {

  @Override
  public String get(Bean bean) {
    return ((GameInfo) bean).customerServiceTel;
  }

  @Override
  public void set(Bean bean, String val) {
    ((GameInfo) bean).customerServiceTel = val;
  }

}
