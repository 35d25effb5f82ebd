/*
 * Declares a single callback that receives one text message.
 */
package cn.telvebex.gamecommunity.callback;

public abstract class TextCallback {

    public abstract void onMessage(String message);

}
