package com.beldador.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and reads booleans and strings in the app's one preferences file.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "share_data";

    /**
     * Booleans are stored as booleans and anything else as String.valueOf text, so 5 becomes "5"
     * and null becomes "null"; apply updates memory at once and writes to disk in the background.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A non-Boolean default must be a String or null, or the cast throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
