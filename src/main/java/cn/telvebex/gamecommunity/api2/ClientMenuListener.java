/*
 * Receives the loaded menu list; failure text comes through the inherited onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ClientMenuListener extends TextCallback {
    public abstract void onLoaded(List<ClientMenu> menus);
}
