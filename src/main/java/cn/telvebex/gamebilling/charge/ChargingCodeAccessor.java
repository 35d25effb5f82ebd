/*
 * String accessor that reads and writes a ChargeCodeResponse's charging code through its getter
 * and setter; any other bean type throws ClassCastException.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.StringField;

class ChargingCodeAccessor extends StringField {

  @Override
  public String get(Bean bean) {
    return ((ChargeCodeResponse) bean).getChargingCode();
  }

  @Override
  public void set(Bean bean, String newVal) {
    ((ChargeCodeResponse) bean).setChargingCode(newVal);
  }

}
