/*
 * Callback that receives only the server's message text after an upload succeeds.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 上传回调
 */
public abstract class SubmitResultCallback extends TextCallback {

    public abstract void onResult(String message);

}
