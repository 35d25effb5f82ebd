package cn.telvebex.sdk.response;

/**
 * A reply that carries a result of its own, e.g. ChargeCodeResponse.
 */
public class ResultResponse extends Response {

  public ResultResponse() {
  }

}
