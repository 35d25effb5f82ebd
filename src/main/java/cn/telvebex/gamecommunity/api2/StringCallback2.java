/*
 * Callback with one added hook, onResult, which receives a result message string.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class StringCallback2 extends TextCallback {

    public abstract void onResult(String resultMsg);

}
