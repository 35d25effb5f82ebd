package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;

/**
 * One entry of a channel package list (PkgChannelListResponse).
 */
public class PkgChannelInfo extends Bean {

  public PkgChannelInfo() {
  }

}
