/*
 * Wraps one SharedPreferences file opened with the given name and mode. It stores values by their
 * runtime type and reads them back with typed getters.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private SharedPreferences sp;

    public PreferenceUtil(Context context, String fileName, int mode) {
        sp = context.getSharedPreferences(fileName, mode);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Any other type, such as Double 1.5, is stored as the string "1.5" and must be read with
        // getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is passed as a null string, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Reading a key with a getter of a different type than it was stored with throws
     * ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
