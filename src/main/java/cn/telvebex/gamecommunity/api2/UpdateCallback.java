/*
 * Callback for update requests: onUpdated receives the response's message text on success.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class UpdateCallback extends TextCallback {

	public abstract void onUpdated(String message);

}
