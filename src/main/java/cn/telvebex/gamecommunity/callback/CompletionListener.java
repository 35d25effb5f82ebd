/*
 * Declares a single callback with no arguments, signalling that something is ready.
 */
package cn.telvebex.gamecommunity.callback;

public interface CompletionListener {

    void onReady();

}
