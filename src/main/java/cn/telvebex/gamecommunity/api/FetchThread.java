/*
 * Runs the friend-achievement request on its own thread, using the user id of the manager's
 * current login session, and hands the results to a FetchCallback.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.Achievement;

class FetchThread extends Thread {

    final LoginManager manager;

    FetchThread(LoginManager loginManager) {
        manager = loginManager;
    }

    @Override
    public void run() {
        Achievement.getFriendAchievements(manager.getLoginSession().getUserId(), new FetchCallback(this));
    }

}
