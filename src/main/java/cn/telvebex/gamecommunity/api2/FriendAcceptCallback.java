/*
 * Callback for an accepted friend request that receives the server's message text.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class FriendAcceptCallback extends TextCallback {

    public abstract void onAccepted(String message);
}
