/*
 * Receives a message string and a Challenger after a sponsor challenge request succeeds.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class UserSponsorChallengeListener extends TextCallback {
    public abstract void onLoaded(String message, Challenger challenger);
}
