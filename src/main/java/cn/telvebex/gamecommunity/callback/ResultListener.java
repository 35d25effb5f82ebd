/*
 * Declares a single callback that hands a User object to the listener.
 */
package cn.telvebex.gamecommunity.callback;

import cn.telvebex.gamecommunity.api2.User;

public interface ResultListener {

    void onResult(User user);

}
