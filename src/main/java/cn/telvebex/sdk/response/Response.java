package cn.telvebex.sdk.response;

import cn.telvebex.sdk.bean.Bean;

/**
 * Base of the beans a billing reply's root element becomes.
 */
public class Response extends Bean {

  public Response() {
  }

}
