/*
 * Reads and writes string, int and boolean values in one private preferences file, and each getter
 * returns the caller's default when the key is absent.
 */
package com.telletra.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类. Every value is kept in the one preferences file SP_NAME.
 */
public class SharePreUtils {

    public static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // The framework hands back one shared instance per file name, so every helper here works
        // on the same in-memory map.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putPreString(Context context, String key, String value) {
        // apply updates memory at once and saves to disk in the background, so a get made right
        // afterwards already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getsPreString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putPreint(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getsPreint(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putPreBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getsPreBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}
