/*
 * Response holding a raw list of PkgChannelInfo beans; buildDescriptor registers key
 * "pkgchannellist" and maps the field of the same name to PkgChannelListAccessor, so the SDK can
 * fill the list.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.gamebilling.config.PkgChannelInfo;
import cn.telvebex.sdk.bean.BeanDescriptor;
import cn.telvebex.sdk.response.Response;

import java.util.List;

public class PkgChannelListResponse extends Response {

  /**
   * Package-private so PkgChannelListAccessor can set it directly.
   */
  List pkgChannelList;

  public PkgChannelListResponse() {
  }

  public static BeanDescriptor buildDescriptor() {
    BeanDescriptor pkgChannelListDescriptor = new PkgChannelListDescriptor(PkgChannelListResponse.class, "pkgchannellist");
    pkgChannelListDescriptor.getFields().put("pkgchannellist", new PkgChannelListAccessor(PkgChannelInfo.class));
    return pkgChannelListDescriptor;
  }

  /**
   * 返回渠道包列表
   */
  public List getPkgChannelList() {
    // Returns the live list, not a copy, and null if it was never set.
    return pkgChannelList;
  }

}
