/*
 * Callback for user configuration updates: onUpdated receives the response message text.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class UserCfgCallback extends TextCallback {

    public abstract void onUpdated(String message);

}
