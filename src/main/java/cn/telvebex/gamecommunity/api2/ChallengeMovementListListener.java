/*
 * Receives one page of challengers with the total page count and current page number; errors
 * arrive through the inherited onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ChallengeMovementListListener extends TextCallback {
    public abstract void onLoaded(List<Challenger> challengers, int pageCount, int currentPage);
}
