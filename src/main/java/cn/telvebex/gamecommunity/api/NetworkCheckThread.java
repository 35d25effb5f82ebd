/*
 * Runs CommunitySdk.checkNetwork off the UI thread and reports the outcome to the SDK handler as
 * message 0 for a connection or -1 for none.
 */
package cn.telvebex.gamecommunity.api;

class NetworkCheckThread extends Thread
{

    final CommunitySdk community;

        NetworkCheckThread(CommunitySdk communitySdk)
        {
            super();
            community = communitySdk;
        }

        @Override
        public void run()
        {
            if(CommunitySdk.getInstance().checkNetwork())
                CommunitySdk.getHandler().sendEmptyMessage(0);
            else
                CommunitySdk.getHandler().sendEmptyMessage(-1);
        }
}
