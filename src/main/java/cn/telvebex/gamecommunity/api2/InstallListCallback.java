/*
 * Receives the loaded list of install types, and messages through the inherited TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

import java.util.List;

public abstract class InstallListCallback extends TextCallback {

    public abstract void onInstallsLoaded(List<InstallType> installTypes);

}
