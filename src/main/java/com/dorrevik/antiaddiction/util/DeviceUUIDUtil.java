/*
 * Returns a per-install device id, kept in a static field and persisted through PrefUtil under
 * KEY_UUID, so later calls skip both the stored-preference read and the Settings lookup.
 */
package com.dorrevik.antiaddiction.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备 UUID：由 ANDROID_ID 派生，取不到时随机生成；存入本地，清除数据前不变
 */
public class DeviceUUIDUtil {
    public static final String KEY_UUID = "daa_device_uuid";
    public static String deviceUUID;

    /**
     * Synchronized so two first callers cannot each generate and store a different random id.
     */
    public static synchronized String getDeviceUUID(Context context) {
        if (TextUtils.isEmpty(deviceUUID)) {
            PrefUtil pref = PrefUtil.getInstance(context);
            deviceUUID = pref.getString(KEY_UUID, "");
            if (TextUtils.isEmpty(deviceUUID)) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // A usable ANDROID_ID gives a name-based UUID, so the same ANDROID_ID always
                // yields the same id; an empty or excluded value falls back to a random UUID.
                deviceUUID = (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)
                        ? UUID.randomUUID() : UUID.nameUUIDFromBytes(androidId.getBytes())).toString();
                pref.putString(KEY_UUID, deviceUUID);
            }
        }
        return deviceUUID;
    }
}
