/*
 * Callback that receives the UserToken taken from a token response.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class TokenCallback extends TextCallback
{

  public abstract void onToken(UserToken token);
  
}
