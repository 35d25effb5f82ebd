/*
 * Starts the session login; start2 runs it on the UI thread.
 */
package cn.telvebex.gamecommunity.api;

class ShowLoginRunnable implements Runnable
{

    ShowLoginRunnable()
    {
    }

    @Override
    public void run()
    {
        CommunitySdk.getInstance().getSession().login();
    }
}
