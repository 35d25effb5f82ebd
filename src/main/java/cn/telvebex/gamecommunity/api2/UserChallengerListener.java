/*
 * Receives the single Challenger from a successful lookup; errors arrive via onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class UserChallengerListener extends TextCallback {
    public abstract void onLoaded(Challenger challenger);
}
