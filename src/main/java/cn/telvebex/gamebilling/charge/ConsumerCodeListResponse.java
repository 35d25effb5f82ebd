/*
 * Response holding a raw list of PayInfo beans; buildDescriptor registers key "consumercodelist"
 * and maps the field of the same name to ConsumerCodeListAccessor, so the SDK can fill it.
 */
package cn.telvebex.gamebilling.charge;

import cn.telvebex.gamebilling.config.PayInfo;
import cn.telvebex.sdk.bean.BeanDescriptor;
import cn.telvebex.sdk.response.Response;

import java.util.List;

public class ConsumerCodeListResponse extends Response {

  /**
   * Package-private so ConsumerCodeListAccessor can set it directly; null until set.
   */
  List consumerCodeList;

  /**
   * 构造方法
   */
  public ConsumerCodeListResponse() {
  }

  public static BeanDescriptor buildDescriptor() {
    BeanDescriptor consumerCodeListDescriptor = new ConsumerCodeListDescriptor(ConsumerCodeListResponse.class, "consumercodelist");
    consumerCodeListDescriptor.getFields().put("consumercodelist", new ConsumerCodeListAccessor(PayInfo.class));
    return consumerCodeListDescriptor;
  }

}
