package cn.telvebex.sdk.field;

import cn.telvebex.sdk.bean.Bean;

import java.util.List;

/**
 * A list field of a bean; the element class is the bean type of its entries.
 */
public abstract class ListField {

  private final Class elementClass;

  protected ListField(Class elementClass) {
    this.elementClass = elementClass;
  }

  public abstract List get(Bean bean);

  public abstract void set(Bean bean, List val);

}
