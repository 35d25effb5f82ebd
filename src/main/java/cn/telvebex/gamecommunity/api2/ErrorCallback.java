package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ErrorCallback extends TextCallback {

    /**
     * Receives an error string, separate from the onMessage inherited from TextCallback.
     */
    public abstract void onError(String error);

}
