/*
 * Requires subclasses to implement onError(String) on top of the shared callback base class with
 * the same simple name.
 */
package cn.telvebex.gamecommunity.api2;

public abstract class ErrorCallback extends cn.telvebex.gamecommunity.callback.ErrorCallback {

    public abstract void onError(String error);

}
