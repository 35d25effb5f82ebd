/*
 * Bean with two strings, a special channel number and a phone filter value. buildDescriptor
 * registers the bean under "configextend" and maps the lowercase keys "specialchannel" and
 * "cmccphonefilter" to their accessors, which go through the public getters and setters below.
 * Both fields stay null until set.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.bean.BeanDescriptor;

public class ConfigExtendInfo extends Bean {

  private String specialChannel;
  private String cmccPhoneFilter;

  /**
   * 构造方法
   */
  public ConfigExtendInfo() {
  }

  /**
   * Each call builds a fresh descriptor and accessor set; the key strings here are what the SDK
   * matches incoming field names against.
   */
  public static BeanDescriptor buildDescriptor() {
    BeanDescriptor configExtendDescriptor = new ConfigExtendDescriptor(ConfigExtendInfo.class, "configextend");
    configExtendDescriptor.getFields().put("specialchannel", new SpecialChannelAccessor());
    configExtendDescriptor.getFields().put("cmccphonefilter", new CmccPhoneFilterAccessor());
    return configExtendDescriptor;
  }

  /**
   * 设置特殊渠道渠道号
   * 
   * @param specialChannel
   */
  public void setSpecialChannel(String specialChannel) {
    this.specialChannel = specialChannel;
  }

  /**
   * 返回特殊渠道渠道号
   */
  public String getSpecialChannel() {
    return specialChannel;
  }

  /**
   * 设置移动短代阻断的号码
   * 
   * @param cmccPhoneFilter
   */
  public void setCmccPhoneFilter(String cmccPhoneFilter) {
    this.cmccPhoneFilter = cmccPhoneFilter;
  }

  /**
   * 返回移动短代阻断的号码
   */
  public String getCmccPhoneFilter() {
    return cmccPhoneFilter;
  }

}
