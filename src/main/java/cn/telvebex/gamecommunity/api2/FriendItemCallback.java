/*
 * Callback with two result forms: a plain text message or a single friend User.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class FriendItemCallback extends TextCallback {

    public abstract void onResult(String message);

    public abstract void onItem(User friend);
}
