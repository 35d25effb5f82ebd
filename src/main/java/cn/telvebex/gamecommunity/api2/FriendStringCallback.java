/*
 * Callback that receives a single string result from a friend request.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class FriendStringCallback extends TextCallback {

    public abstract void onResult(String value);
}
