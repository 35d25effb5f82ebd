/*
 * Handles each SMS token poll. A token resets the retry count, is stored in GcConfig.channelId
 * (which makes SmsRetryTask stop on its next run) and saved, and then starts the token login. Each
 * error counts as one failure, and the third sends the user to the login screen and resets login
 * state.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.TokenCallback;
import cn.telvebex.gamecommunity.api2.UserToken;
import cn.telvebex.gamecommunity.util.GcConfig;

class SmsTokenCallback extends TokenCallback {

    final LoginManager manager;

    SmsTokenCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onToken(UserToken token) {
        manager.retryCount = 0;
        // Cleared here because loginWithSavedToken goes through loginWithImsi, which sets it again
        // at once.
        manager.loggingIn = false;
        GcConfig.channelId = token.getToken();
        manager.saveLoginToken(token);
        manager.loginWithSavedToken();
    }

    @Override
    public void onMessage(String error) {
        manager.retryCount++;
        if (manager.retryCount == 3) {
            manager.redirectToLogin();
            manager.onLoginFailed();
        }
    }

}
