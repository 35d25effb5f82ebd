/*
 * Descriptor whose createBean returns a new, empty PayInfo for the SDK to fill.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.bean.BeanDescriptor;

class PayInfoDescriptor extends BeanDescriptor {

  PayInfoDescriptor(Class beanType, String name) {
    super(beanType, name);
  }

  @Override
  public Bean createBean() {
    return new PayInfo();
  }

}
