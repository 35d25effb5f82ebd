/*
 * Callback for a score upload that returns the server message, the leaderboard's top list and the
 * current user's own entry.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 成绩上传回调
 */
public abstract class ScoreSubmitCallback extends TextCallback {

    public abstract void onSubmitted(String message, List<Achievement2> topList, Achievement2 currentUserScore);

}
