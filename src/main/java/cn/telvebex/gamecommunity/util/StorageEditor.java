package cn.telvebex.gamecommunity.util;

import android.content.SharedPreferences;

/**
 * Changes made through one editor are stored together by commit.
 */
public class StorageEditor {

    private final SharedPreferences.Editor editor;

    StorageEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
    }

    public void commit() {
        editor.commit();
    }
}
