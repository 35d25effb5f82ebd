/*
 * Callback that receives a single string result on success.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ResultStringCallback extends TextCallback {

    public abstract void onResult(String result);
}
