/*
 * Wraps the app-wide "daa_pref" SharedPreferences for the SDK's string settings; each getInstance
 * call builds a new wrapper around it.
 */
package com.dorrevik.antiaddiction.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 防沉迷 SDK 的本地存储（SharedPreferences "daa_pref"）
 */
public class PrefUtil {
    public final SharedPreferences sp;

    private PrefUtil(Context context) {
        // Using the application context keeps the wrapper from holding an Activity.
        sp = context.getApplicationContext().getSharedPreferences("daa_pref", Context.MODE_PRIVATE);
    }

    /** SharedPreferences 由系统按名称缓存，这里每次包一层即可 */
    public static PrefUtil getInstance(Context context) {
        return new PrefUtil(context);
    }

    public String getString(String key, String defVal) {
        return sp.getString(key, defVal);
    }

    public void putString(String key, String value) {
        // apply writes asynchronously, so the value can be read at once but may reach disk later.
        sp.edit().putString(key, value).apply();
    }
}
