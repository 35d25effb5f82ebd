/*
 * Delayed step that handleLoginResult posts 2 seconds after login; it cancels the manager's
 * dismiss timer and loads reminders.
 */
package cn.telvebex.gamecommunity.api;

class PostLoginTask implements Runnable {

    final LoginManager manager;

    PostLoginTask(LoginManager loginManager) {
        manager = loginManager;
    }

    @Override
    public void run() {
        manager.cancelDismissTimer();
    }

}
