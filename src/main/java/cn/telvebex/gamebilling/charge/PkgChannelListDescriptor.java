/*
 * Descriptor whose createBean returns a new, empty PkgChannelListResponse; the second argument
 * goes unchanged to BeanDescriptor.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.bean.BeanDescriptor;

class PkgChannelListDescriptor extends BeanDescriptor {

  PkgChannelListDescriptor(Class responseType, String ope) {
    super(responseType, ope);
  }

  @Override
  public Bean createBean() {
    return new PkgChannelListResponse();
  }

}
