/*
 * Handles the result of commitScore's submission. A failure shows a toast of
 * gc_commit_score_failed, a CRLF and the server message. A success clears the local movements and
 * scores tables and shows a ScoreRankView dialog with the returned list and score.
 */
package cn.telvebex.gamecommunity.api;

import android.content.Context;

import java.util.List;

import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.ScoreRankView;

class ScoreSubmitCallback extends cn.telvebex.gamecommunity.api2.ScoreSubmitCallback
{

    /**
     * The context passed to commitScore; the rank dialog is created with it, while toasts and the
     * database use the SDK context.
     */
    private final Context context;
    final CommunitySdk community;

        ScoreSubmitCallback(CommunitySdk communitySdk, Context viewContext)
        {
            super();
            community = communitySdk;
            context = viewContext;
        }

        @Override
        public void onMessage(String message)
        {
            String text = (new StringBuilder(String.valueOf(community.context.getString(ResourceUtil.getStringId("gc_commit_score_failed"))))).append("\r\n").append(message).toString();
            CommonUtil.showToastMessage(community.context, text);
        }

        @Override
        public void onSubmitted(String message, List list, Achievement2 score)
        {
            GameCommunityDbHelper.getInstance(community.context).deleteAllMovements();
            GameCommunityDbHelper.getInstance(community.context).deleteAllScores();
            ScoreRankView rankView = ScoreRankView.create(context);
            rankView.bind(context, list, score);
            rankView.showDialog();
        }
}
