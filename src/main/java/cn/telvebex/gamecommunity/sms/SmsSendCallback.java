package cn.telvebex.gamecommunity.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

/**
 * Result of one SmsSender send: the sent broadcast carrying this callback's token gives onSuccess
 * or onFailure (gate number, message text), and no broadcast within the timeout gives onTimeout.
 * Every outcome runs on the main thread, once.
 */
public abstract class SmsSendCallback {

    volatile boolean done;
    long timeoutMillis;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private int token;
    private int[] resultCodes;

    public SmsSendCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setResultCodes(int[] resultCodes) {
        this.resultCodes = resultCodes;
    }

    /**
     * SmsSender hands over the time to wait for the result, in milliseconds.
     */
    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public boolean isPending() {
        return !done;
    }

    public void startTimer() {
        IntentFilter filter = new IntentFilter("cn.telvebex.telephony.SMS_SENT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        new Timer(true).schedule(new SmsSendTimer(this), 100L, 100L);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getIntExtra("SMS_TOKEN", -1) != token) {
                return;
            }
            context.unregisterReceiver(this);
            if (done) {
                return;
            }
            done = true;
            resultCodes[0] = getResultCode();
            String gate = intent.getStringExtra("SMS_TO");
            String text = intent.getStringExtra("SMS_TEXT");
            if (resultCodes[0] == Activity.RESULT_OK) {
                onSuccess(gate, text);
            } else {
                onFailure(gate, text);
            }
        }
    };

    public abstract void onSuccess(String spGate, String code);

    public abstract void onFailure(String spGate, String code);

    public abstract void onTimeout();
}
