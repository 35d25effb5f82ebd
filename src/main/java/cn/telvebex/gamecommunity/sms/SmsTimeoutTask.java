package cn.telvebex.gamecommunity.sms;

class SmsTimeoutTask implements Runnable {

    final SmsSendTimer owner;

    SmsTimeoutTask(SmsSendTimer owner) {
        this.owner = owner;
    }

    /**
     * Runs on the callback's handler thread, posted by SmsSendTimer.
     */
    public void run() {
        owner.callback.onTimeout();
    }
}
