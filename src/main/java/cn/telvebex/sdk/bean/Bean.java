package cn.telvebex.sdk.bean;

/**
 * Base of the billing beans; a BeanDescriptor creates them and its fields read and write them.
 */
public class Bean {

  public Bean() {
  }

}
