package cn.telvebex.gamecommunity.callback;

/**
 * Receives one result object (a fetched icon, a logged-in user) or one error text.
 */
public interface IconCallback {

    void onSuccess(Object result);

    void onFailure(String message);

}
