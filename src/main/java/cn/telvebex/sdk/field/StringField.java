package cn.telvebex.sdk.field;

import cn.telvebex.sdk.bean.Bean;

/**
 * A text field of a bean.
 */
public abstract class StringField {

  public abstract String get(Bean bean);

  public abstract void set(Bean bean, String val);

}
