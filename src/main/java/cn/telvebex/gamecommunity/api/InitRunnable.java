/*
 * Finishes SDK setup on the main thread after CommunitySdk's constructor posts it. It creates the
 * LoginManager, installs the network handler, initializes the config, builds the HTTP client and
 * starts the network check.
 */
package cn.telvebex.gamecommunity.api;

import android.app.Activity;
import android.os.Handler;

import cn.telvebex.gamecommunity.net.GameHttpClient;

class InitRunnable implements Runnable
{

    final CommunitySdk community;
    private final Activity activity;
    private final Handler handler;

        InitRunnable(CommunitySdk communitySdk, Activity gameActivity, Handler networkHandler)
        {
            super();
            community = communitySdk;
            activity = gameActivity;
            handler = networkHandler;
        }

        @Override
        public void run()
        {
            LoginManager loginManager = new LoginManager(activity);
            community.setSession(loginManager);
            CommunitySdk.setHandler(handler);
            community.config.init();
            // The session must be set first because the client takes the session's storage, and
            // config.init must run before the game id and client key are read.
            GameHttpClient httpClient = new GameHttpClient(community.config.getGameId(), community.config.getClientKey(), community.getSession().getStorage(), handler);
            community.httpClient = httpClient;
            community.startNetworkCheck();
        }
}
