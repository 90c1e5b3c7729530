package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import io.fennemex.oversea.customer.CsSdkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences存储工具类
 */
public class PrefUtil {
    public static final String KEY_GAME_CS_RES_VCODE = "key_game_cs_res_vcode";

    /**
     * The file name is "CS" plus this class's fully qualified name. Renaming or moving the class
     * switches to a new, empty preference file.
     */
    private static final String PREF_NAME = "CS" + PrefUtil.class.getName();

    private static PrefUtil sInstance;
    private SharedPreferences sp;

    /**
     * sp stays null if there is no application or getSharedPreferences throws. getInstance then
     * builds a new instance on its next call.
     */
    private PrefUtil() {
        Context context = CsSdkHelper.get().getApplication();
        if (context == null) {
            return;
        }
        try {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.i("PreferenceUtil", "error=" + e.getMessage());
        }
    }

    /**
     * Return the singleton instance.
     */
    public static PrefUtil getInstance() {
        // A new instance is built on first use, after destroy, or after an earlier attempt left sp
        // null.
        if (sInstance == null || sInstance.sp == null) {
            sInstance = new PrefUtil();
        }
        return sInstance;
    }

    /**
     * Destroy the holding reference, help avoid memory leak.
     */
    public void destroy() {
        // After this, the methods on this instance throw NullPointerException because sp is null.
        // Callers must go through getInstance again.
        sp = null;
        sInstance = null;
    }

    /**
     * get all preference keys
     */
    public List<String> getAllKeys() {
        Map<String, ?> maps = sp.getAll();
        if (maps != null) {
            // Returns a new list, so changing it does not touch the stored preferences.
            return new ArrayList<>(maps.keySet());
        }
        return null;
    }

    /**
     * Retrieve a boolean value from the preferences.
     *
     * @param key        The name of the preference to retrieve.
     * @param defVal     Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.
     */
    public boolean getBoolean(String key, boolean defVal) {
        return sp.getBoolean(key, defVal);
    }

    /**
     * Retrieve an int value from the preferences.
     *
     * @param key        The name of the preference to retrieve.
     * @param defVal     Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.
     */
    public int getInt(String key, int defVal) {
        return sp.getInt(key, defVal);
    }

    /**
     * Retrieve a long value from the preferences.
     *
     * @param key        The name of the preference to retrieve.
     * @param defVal     Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.
     */
    public long getLong(String key, long defVal) {
        return sp.getLong(key, defVal);
    }

    public <T>T getObject(String key, Class<T> classT) {
        // A missing key reads as "", which Gson turns into null. Malformed JSON or a type mismatch
        // also returns null.
        String str = getString(key, "");
        Gson gson = new Gson();
        try {
            return gson.fromJson(str, classT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Retrieve a string value from the preferences.
     *
     * @param key        The name of the preference to retrieve.
     * @param defVal     Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.
     */
    public String getString(String key, String defVal) {
        return sp.getString(key, defVal);
    }

    /**
     * Remove preference.
     */
    public void remove(String key) {
        // apply() writes to disk in the background. Reads in this process see the change at once.
        sp.edit().remove(key).apply();
    }

    /**
     * Set a boolean value in the preferences.
     *
     * @param key    The name of the preference to modify.
     * @param value  The new value for the preference.
     */
    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Set an int value in the preferences.
     *
     * @param key    The name of the preference to modify.
     * @param value  The new value for the preference.
     */
    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Set an long value in the preferences.
     *
     * @param key    The name of the preference to modify.
     * @param value  The new value for the preference.
     */
    public void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * Stored as a JSON string under the same key, so either getObject overload can read it back.
     */
    public <T>void saveObject(String key, T t) {
        Gson gson = new Gson();
        saveString(key, gson.toJson(t));
    }

    /**
     * Set a String value in the preferences.
     *
     * @param key    The name of the preference to modify.
     * @param value  The new value for the preference.
     */
    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Use this overload for generic types such as List<T>, which a Class object cannot describe.
     */
    public <T>T getObject(String key, Type type) {
        String str = getString(key, "");
        Gson gson = new Gson();
        try {
            return gson.fromJson(str, type);
        } catch (Exception e) {
            return null;
        }
    }
}
