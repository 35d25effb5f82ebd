/*
 * String accessor that reads and writes ConfigExtendInfo's phone filter through its getter and
 * setter; other bean types throw ClassCastException.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.StringField;

class CmccPhoneFilterAccessor extends StringField {

  @Override
  public String get(Bean bean) {
    return ((ConfigExtendInfo) bean).getCmccPhoneFilter();
  }

  @Override
  public void set(Bean bean, String val) {
    ((ConfigExtendInfo) bean).setCmccPhoneFilter(val);
  }

}
