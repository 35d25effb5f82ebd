/*
 * Callback that receives the SynInstallData list loaded by SynInstallRequest.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class SynInstallCallback extends TextCallback {

    public abstract void onInstallList(List<SynInstallData> synInstallList);

}
