/*
 * Callback signalled, with no data, once a friend has been deleted.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class FriendDeleteCallback extends TextCallback {

    public abstract void onDeleted();
}
