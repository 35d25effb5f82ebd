/*
 * Wraps the caller's SubmitResultCallback for commitScoreWithCallback. Messages are forwarded
 * unchanged; a result first clears the locally stored movements and scores, then is forwarded. A
 * null callback is allowed, and then only the local clean-up happens.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.SubmitResultCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;

class RankCallback extends SubmitResultCallback
{

    private final SubmitResultCallback callback;
    final CommunitySdk community;

        RankCallback(CommunitySdk communitySdk, SubmitResultCallback resultCallback)
        {
            super();
            community = communitySdk;
            callback = resultCallback;
        }

        @Override
        public void onMessage(String message)
        {
            if(callback != null)
                callback.onMessage(message);
        }

        @Override
        public void onResult(String result)
        {
            GameCommunityDbHelper.getInstance(community.context).deleteAllMovements();
            GameCommunityDbHelper.getInstance(community.context).deleteAllScores();
            if(callback != null)
                callback.onResult(result);
        }
}
