/*
 * Abstract callback whose subclasses receive a single string through onResult and inherit
 * TextCallback's other handlers.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class StringCallback extends TextCallback {

    public abstract void onResult(String result);

}
