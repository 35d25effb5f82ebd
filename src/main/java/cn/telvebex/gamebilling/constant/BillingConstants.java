/*
 * Public, static, non-final billing strings added to the SDK Constants; any code may reassign them
 * at runtime.
 */
package cn.telvebex.gamebilling.constant;

import cn.telvebex.sdk.constant.Constants;

public class BillingConstants extends Constants {

  public static String paramKeyA = "";

  public static String paramKeyB = "";

  public static String channelCodeC = "27";

  public static String channelCodeD = "28";

}
