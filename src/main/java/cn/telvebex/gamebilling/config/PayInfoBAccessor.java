/*
 * String accessor for PayInfo's package-private payInfoB field, read and written directly; other
 * bean types throw ClassCastException.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.StringField;

class PayInfoBAccessor extends StringField {

  @Override
  public String get(Bean bean) {
    return ((PayInfo) bean).payInfoB;
  }

  @Override
  public void set(Bean bean, String val) {
    ((PayInfo) bean).payInfoB = val;
  }

}
