package cn.telvebex.gamecommunity.sms;

import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * SIM slots of dual-SIM ("gemini") phones. Such phones publish an SMS service per slot ("isms" and
 * "isms2", the services SmsSender sends through) and per-slot telephony calls; a phone without
 * them has one slot.
 */
public final class SimSlots {

    public static boolean isDualSim() {
        return getService("isms2") != null;
    }

    public static boolean isSimReady(int slot) {
        Object state = callGemini("getSimStateGemini", slot);
        return state != null && ((Integer) state).intValue() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean canSendOnSim1() {
        return getService("isms") != null;
    }

    public static boolean canSendOnSim2() {
        return getService("isms2") != null;
    }

    /**
     * The IMSI of the SIM in the slot, or null if there is none.
     */
    public static String getImsi(int slot) {
        return (String) callGemini("getSubscriberIdGemini", slot);
    }

    private static Object getService(String name) {
        try {
            Method method = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", new Class[]{String.class});
            method.setAccessible(true);
            return method.invoke(null, new Object[]{name});
        } catch (Exception e) {
            return null;
        }
    }

    private static Object callGemini(String name, int slot) {
        try {
            Object telephony = TelephonyManager.class.getMethod("getDefault").invoke(null);
            return telephony.getClass().getMethod(name, new Class[]{int.class}).invoke(telephony, slot);
        } catch (Exception e) {
            return null;
        }
    }
}
