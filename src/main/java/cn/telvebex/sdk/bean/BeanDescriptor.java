package cn.telvebex.sdk.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes one bean type under its element name: each child element key maps to the field
 * (StringField or ListField) that reads and writes it.
 */
public abstract class BeanDescriptor {

  private final Class beanType;
  private final String name;
  private final Map fields = new HashMap();

  protected BeanDescriptor(Class beanType, String name) {
    this.beanType = beanType;
    this.name = name;
  }

  /**
   * 返回子元素名到字段的映射
   */
  public Map getFields() {
    return fields;
  }

  /**
   * 创建本描述对应的新实例
   */
  public abstract Bean createBean();

}
