/*
 * Holds one charging code string as a result response, and builds the SDK bean descriptor for it
 * under key "chargecoderesponse". That descriptor maps field "chargingcode" to
 * ChargingCodeAccessor, so the framework can create instances and fill the code.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.sdk.bean.BeanDescriptor;
import cn.telvebex.sdk.response.ResultResponse;

public class ChargeCodeResponse extends ResultResponse {

  private String chargingCode;

  public ChargeCodeResponse() {
  }

  public static BeanDescriptor buildDescriptor() {
    BeanDescriptor chargeCodeResponseDescriptor = new ChargeCodeResponseDescriptor(ChargeCodeResponse.class, "chargecoderesponse");
    chargeCodeResponseDescriptor.getFields().put("chargingcode", new ChargingCodeAccessor());
    return chargeCodeResponseDescriptor;
  }

  /**
   * 设置计费序列号
   * 
   * @param chargingCode 计费序列号
   */
  public void setChargingCode(String chargingCode) {
    this.chargingCode = chargingCode;
  }

  /**
   * 返回计费序列号
   */
  public String getChargingCode() {
    return chargingCode;
  }

}
