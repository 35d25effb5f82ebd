/*
 * String accessor that reads and writes ConfigExtendInfo's special channel through its getter and
 * setter; other bean types throw ClassCastException.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.StringField;

class SpecialChannelAccessor extends StringField {

  @Override
  public String get(Bean bean) {
    return ((ConfigExtendInfo) bean).getSpecialChannel();
  }

  @Override
  public void set(Bean bean, String val) {
    ((ConfigExtendInfo) bean).setSpecialChannel(val);
  }

}
