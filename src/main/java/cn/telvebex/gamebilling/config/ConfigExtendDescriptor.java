/*
 * Descriptor whose createBean returns a new, empty ConfigExtendInfo for the SDK to fill.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.bean.BeanDescriptor;

class ConfigExtendDescriptor extends BeanDescriptor {

  ConfigExtendDescriptor(Class beanType, String name) {
    super(beanType, name);
  }

  @Override
  public Bean createBean() {
    return new ConfigExtendInfo();
  }

}
