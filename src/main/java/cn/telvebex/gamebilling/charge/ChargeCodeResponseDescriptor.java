/*
 * Descriptor whose createBean returns a new, empty ChargeCodeResponse for the SDK to fill field by
 * field.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.bean.BeanDescriptor;

class ChargeCodeResponseDescriptor extends BeanDescriptor {

  ChargeCodeResponseDescriptor(Class responseType, String endPointKey) {
    super(responseType, endPointKey);
  }

  @Override
  public Bean createBean() {
    return new ChargeCodeResponse();
  }

}
