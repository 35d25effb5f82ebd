package cn.telvebex.gamecommunity.sms;

import java.util.TimerTask;

class SmsSendTimer extends TimerTask {

    protected long elapsedMillis = 0;
    final SmsSendCallback callback;

    SmsSendTimer(SmsSendCallback callback) {
        this.callback = callback;
    }

    public void run() {
        // Adds 100 ms per run, which assumes a 100 ms schedule. A 30000 ms timeout fires on the
        // 300th run.
        elapsedMillis = elapsedMillis + 100;
        if (callback.done) cancel();
        else {
            if (elapsedMillis >= callback.timeoutMillis) {
                cancel();
                // The timer stops either way, but only a still-pending send is told.
                if (callback.isPending()) {
                    callback.handler.post(new SmsTimeoutTask(this));
                }
            }
        }
    }
}
