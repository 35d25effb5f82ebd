/*
 * Receives one page of challenge situation entries with the current page and page count, and
 * messages through TextCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

import java.util.List;

public abstract class ChallengeSituationCallback extends TextCallback {

    public abstract void onSituationLoaded(List<ChallengeUser> situationList,
                                           int current, int totalPage);

}
