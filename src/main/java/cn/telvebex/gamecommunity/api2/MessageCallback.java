package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * Adds only a success hook, which carries the server's message string.
 */
public abstract class MessageCallback extends TextCallback {

    public abstract void onSuccess(String message);

}
