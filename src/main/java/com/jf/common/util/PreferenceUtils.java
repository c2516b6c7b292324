/*
 * Wraps one private SharedPreferences file named wifihelper behind static getters and setters.
 */
package com.jf.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences; init is called once by the Application.
 */
public class PreferenceUtils {

    /**
     * Null until init runs. Every getter and setter dereferences it, so calling any of them first
     * throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("wifihelper", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
