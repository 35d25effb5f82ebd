/*
 * Executes one HttpRequest on the SDK's HTTP client when run; the cast is needed because
 * getHttpClient is declared to return AbstractHttpClient.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.net.GameHttpClient;
import cn.telvebex.gamecommunity.net.HttpRequest;

class RequestRunnable implements Runnable
{

    private final HttpRequest request;
    final LoginManager session;

        RequestRunnable(LoginManager loginManager, HttpRequest httpRequest)
        {
            super();
            session = loginManager;
            request = httpRequest;
        }

        @Override
        public void run()
        {
            ((GameHttpClient)CommunitySdk.getInstance().getHttpClient()).execute(request);
        }
}
