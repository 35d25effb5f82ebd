package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 回复提交回调
 */
public abstract class ReplyResultCallback extends TextCallback {

    public abstract void onSuccess(String message);

}
