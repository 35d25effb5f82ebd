/*
 * Receives the server message once a delete succeeds; errors arrive through onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class DeleteChallengerListener extends TextCallback {
    public abstract void onDeleted(String message);
}
