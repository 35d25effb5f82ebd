package cn.telvebex.gamecommunity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent string store of the SDK (saved login, SIM tokens, share accounts), kept in the
 * application's private preferences so it survives a restart.
 */
public class KeyValueStorage {

    private final SharedPreferences preferences;

    public KeyValueStorage(Context context) {
        preferences = context.getSharedPreferences("gc_storage", Context.MODE_PRIVATE);
    }

    public StorageEditor openEditor() {
        return new StorageEditor(preferences.edit());
    }

    public StorageReader openReader() {
        return new StorageReader(preferences);
    }
}
