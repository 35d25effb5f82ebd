package cn.telvebex.gamecommunity.util;

import android.content.SharedPreferences;

public class StorageReader {

    private final SharedPreferences preferences;

    StorageReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Nothing is held open between reads, so closing only ends this reader's use.
     */
    public void close() {
    }
}
