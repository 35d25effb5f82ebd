/*
 * Callback for a friend request: onAdded on success, and the inherited text messages otherwise.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class FriendAddCallback extends TextCallback {

    public abstract void onAdded();

}
