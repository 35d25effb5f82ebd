/*
 * List accessor that reads and replaces the package-private consumerCodeList of a
 * ConsumerCodeListResponse directly; the component class goes to ListField, and
 * ConsumerCodeListResponse passes PayInfo.class.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.ListField;

import java.util.List;

class ConsumerCodeListAccessor extends ListField {

  ConsumerCodeListAccessor(Class componentClazz) {
    super(componentClazz);
  }

  @Override
  public List get(Bean bean) {
    return ((ConsumerCodeListResponse) bean).consumerCodeList;
  }

  @Override
  public void set(Bean bean, List newVal) {
    ((ConsumerCodeListResponse) bean).consumerCodeList = newVal;
  }

}
