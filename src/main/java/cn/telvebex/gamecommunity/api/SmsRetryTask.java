/*
 * Timer step that polls for the SMS login token. While no token has arrived and fewer than 3 polls
 * have failed, it asks again with the SIM id and the code kept in GcConfig.appVersion. Otherwise
 * it cancels the manager's SMS timer.
 */
package cn.telvebex.gamecommunity.api;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.util.GcConfig;

import java.util.TimerTask;

class SmsRetryTask extends TimerTask {

    final LoginManager manager;

    SmsRetryTask(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(GcConfig.channelId) && manager.retryCount < 3) {
            manager.requestTokenLogin(GcConfig.userAgent, GcConfig.appVersion);
        } else {
            manager.smsTimer.cancel();
        }
    }

}
