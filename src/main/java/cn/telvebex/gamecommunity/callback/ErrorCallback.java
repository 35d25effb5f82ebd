/*
 * Implementers must supply both onError and onMessage, inherited from TextCallback, for error
 * text.
 */
package cn.telvebex.gamecommunity.callback;

public abstract class ErrorCallback extends TextCallback {
	
	public abstract void onError(String error);

}
