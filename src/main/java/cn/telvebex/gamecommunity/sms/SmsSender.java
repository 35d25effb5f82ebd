package cn.telvebex.gamecommunity.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.SmsManager;

import java.lang.reflect.Method;

public final class SmsSender {

    private static int tokenCounter = 0;

    //Send sms, picking the SIM slot automatically
    public static void sendSms(Context context, String phoneNumber, String message, SmsSendCallback callback, int timeoutMillis) {
        // Prefers slot 0, then slot 1, and falls back to slot 0 when neither is ready and
        // permitted.
        if (SimSlots.isDualSim()) {
            if (SimSlots.isSimReady(0) && SimSlots.canSendOnSim1()) {
                sendSmsOnSlot(context, phoneNumber, message, callback, timeoutMillis, 0);
            } else if (SimSlots.isSimReady(1) && SimSlots.canSendOnSim2()) {
                sendSmsOnSlot(context, phoneNumber, message, callback, timeoutMillis, 1);
            } else {
                sendSmsOnSlot(context, phoneNumber, message, callback, timeoutMillis, 0);
            }
        } else {
            sendSmsOnSlot(context, phoneNumber, message, callback, timeoutMillis, 0);
        }
    }

    //Send sms on a given slot
    public static void sendSmsOnSlot(Context context, String phoneNumber, String message, SmsSendCallback callback, int timeoutMillis, int slot) {
        boolean gemini = SimSlots.isDualSim();

        // The token goes into both the sent intent and the callback so a result broadcast can be
        // matched to its send. It advances even without a callback.
        tokenCounter++;

        //监听短信发送状态
        Intent intentSent = new Intent("cn.telvebex.telephony.SMS_SENT");
        intentSent.putExtra("SMS_TOKEN", tokenCounter);
        intentSent.putExtra("SMS_TO", phoneNumber);
        intentSent.putExtra("SMS_TEXT", message);
        PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, intentSent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        if (callback != null) {
            callback.setToken(tokenCounter);
            callback.setResultCodes(new int[1]);
            callback.setTimeoutMillis(timeoutMillis);
            // The timeout timer starts before the send is attempted, so it runs even if the send
            // throws.
            callback.startTimer();
        }

        try {
            // Dual-SIM sends reach the slot's "isms" or "isms2" service by reflection. Single-SIM
            // sends use the default SmsManager and ignore the slot.
            if (gemini) {
                String name;
                if (slot == 1)
                    name = "isms2";
                else
                    name = "isms";
                Method method = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", new Class[]{String.class});
                method.setAccessible(true);
                Object execute = method.invoke(null, new Object[]{name});

                method = Class.forName("com.android.internal.telephony.ISms$Stub").getDeclaredMethod("asInterface", new Class[]{IBinder.class});
                method.setAccessible(true);
                Object execute1 = method.invoke(null, new Object[]{execute});

                method = execute1.getClass().getMethod("sendText", new Class[]{String.class, String.class, String.class, PendingIntent.class, PendingIntent.class});
                method.invoke(execute1, phoneNumber, null, message, sentIntent, null);
            } else {
                SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, sentIntent, null);
            }
        } catch (Exception e) {
            SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, sentIntent, null);
            e.printStackTrace();
        }
    }
}
