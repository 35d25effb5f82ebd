/*
 * Receives the server message when ending a challenge succeeds; errors arrive via onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class EndChallengeListener extends TextCallback {
    public abstract void onEnded(String message);
}
