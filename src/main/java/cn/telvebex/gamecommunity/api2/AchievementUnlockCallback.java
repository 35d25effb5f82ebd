package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 成就解锁回调
 */
public abstract class AchievementUnlockCallback extends TextCallback {

    /**
     * Receives the server message after the unlock was accepted.
     */
    public abstract void onResult(String message);

}
