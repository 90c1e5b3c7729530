/*
 * Wraps one private SharedPreferences file in a lazily built singleton, giving typed getters and
 * putters plus JSON storage of objects and lists through GsonUtil. Every write goes through edit()
 * and apply(), and the class-keyed helpers store an object under its fully qualified class name.
 */
package com.evledex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evledex.SygApp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One singleton over the private file "PREFERENCE_EVLEDEX"; every key below shares that file.
 */
public class PreferUtil {

    /**
     * Created on the first getInstance call and cleared again by release, after which the next
     * getInstance builds a fresh one and reopens the file.
     */
    private static PreferUtil instance;
    private SharedPreferences preferences;

    public static PreferUtil getInstance() {
        if (instance == null) {
            instance = new PreferUtil();
        }
        return instance;
    }

    private PreferUtil() {
        init();
    }

    private void init() {
        if (null == preferences) {
            try {
                preferences = SygApp.getInstance().getSharedPreferences("PREFERENCE_EVLEDEX", Context.MODE_PRIVATE);
            } catch (Exception e) {
                // If opening the file throws, the error is only logged and preferences stays null.
                Log.i("PreferenceUtil", "error=" + e.getMessage());
            }
        }
    }

    public void release() {
        preferences = null;
        instance = null;
    }

    public String getString(String key, String defaultValue) {
        String value;
        value = preferences.getString(key, defaultValue);
        return value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        boolean value;
        value = preferences.getBoolean(key, defaultValue);
        return value;
    }

    public int getInt(String key, int defaultValue) {
        int value;
        value = preferences.getInt(key, defaultValue);
        return value;
    }

    /**
     * A missing key hands an empty string to GsonUtil.fromJson2.
     */
    public <T> T getObject(String key, Class<T> type) {
        return GsonUtil.fromJson2(getString(key, ""), type);
    }

    /**
     * A missing key is parsed as the empty JSON array "[]".
     */
    public <T> List<T> getList(String key, Type lt) {
        return (List<T>) GsonUtil.fromJsonType(getString(key, "[]"), lt);
    }

    public long getLong(String key, long defaultValue) {
        long value;
        value = preferences.getLong(key, defaultValue);
        return value;
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public <T> void putObject(String key, T obj) {
        String json = GsonUtil.toJson2(obj);
        putString(key, json);
    }

    public <T> void putList(String key, List<T> value) {
        putString(key, GsonUtil.toJson2(value));
    }

    public <T> T getObjectByClass(Class<T> type) {
        return getObject(type.getName(), type);
    }

    /**
     * Keys by the runtime class, so saving a subclass instance stores it under the subclass name,
     * where getObjectByClass with the superclass will not find it.
     */
    public void putObjectByClass(Object obj) {
        putObject(obj.getClass().getName(), obj);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void removeByClass(Class type) {
        remove(type.getName());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
