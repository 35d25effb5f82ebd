/*
 * List accessor that reads and replaces the package-private pkgChannelList of a
 * PkgChannelListResponse directly; PkgChannelListResponse passes PkgChannelInfo.class as the
 * component class.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.ListField;

import java.util.List;

class PkgChannelListAccessor extends ListField {

  PkgChannelListAccessor(Class componentClazz) {
    super(componentClazz);
  }

  @Override
  public List get(Bean bean) {
    return ((PkgChannelListResponse) bean).pkgChannelList;
  }

  @Override
  public void set(Bean bean, List newVal) {
    ((PkgChannelListResponse) bean).pkgChannelList = newVal;
  }

}
