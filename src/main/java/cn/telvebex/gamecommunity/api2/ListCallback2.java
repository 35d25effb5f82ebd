/*
 * Callback for list requests: onLoaded receives the untyped list, and messages arrive through
 * TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ListCallback2 extends TextCallback {

    public abstract void onLoaded(List dataList);

}
