package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 回复删除回调
 */
public abstract class ReplyDeleteResultCallback extends TextCallback {

    public abstract void onSuccess(String message);

}
