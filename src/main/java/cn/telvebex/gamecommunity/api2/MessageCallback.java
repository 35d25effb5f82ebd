package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * Adds only a failure hook, which carries a message string.
 */
public abstract class MessageCallback extends TextCallback {

    public abstract void onFailure(String message);

}
