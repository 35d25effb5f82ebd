/*
 * Receives the server message and the Challenger returned with a successful score upload.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class UploadChallengeScoreListener extends TextCallback {
    public abstract void onUploaded(String message, Challenger challenger);
}
