/*
 * Calls the session's fetchRemoteData when run, so the call can be posted as a Runnable.
 */
package cn.telvebex.gamecommunity.api;

class StateRunnable implements Runnable
{

    final LoginManager session;

        StateRunnable(LoginManager loginManager)
        {
            super();
            session = loginManager;
        }

        @Override
        public void run()
        {
            session.fetchRemoteData();
        }
}
