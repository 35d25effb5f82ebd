package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;

/**
 * One entry of a consumer code list. Package-private fields so the PayInfo accessors can read and
 * write them directly.
 */
public class PayInfo extends Bean {

  String payInfoA;
  String payInfoB;
  String payInfoC;

  public PayInfo() {
  }

}
