/*
 * Stores and reads typed values in one private preference file, opened through BasicApplication's
 * static context on each call, so BasicApplication.onCreate must have run first.
 */
package com.dorvalia.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvalia.common.BasicApplication;

/**
 * Settings stored in the app's one preference file. The stored type follows the value's type.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences() {
        return BasicApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Integer, Boolean, Long and Float keep their own type; anything else, such as a Double,
        // is stored as its toString text, and null as a null string.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a getParam right after already sees the new
        // value in memory.
        editor.apply();
    }

    /**
     * Reads the value stored under key, of the same type as defaultValue.
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = getPreferences();
        // The default's runtime type picks the getter, so it must match how the key was stored:
        // e.g. an int stored under a key and read with default 0L makes getLong throw
        // ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
