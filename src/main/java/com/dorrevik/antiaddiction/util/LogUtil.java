/*
 * Gates debug and info output on a flag that init sets from a marker file, while error always
 * reaches logcat. Every line uses TAG, with the caller's tag placed before the message.
 */
package com.dorrevik.antiaddiction.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 防沉迷 SDK 日志：外部存储中存在 .fennemex/debug 文件时输出调试日志，错误日志总是输出
 */
public class LogUtil {
    public static final String TAG = "aaSdk";
    public static boolean debugEnabled = false;

    public static void init(Context context) {
        // Once the flag is true it stays true, so later init calls skip the file check; the check
        // runs only when external storage is emulated.
        if (!debugEnabled && Environment.isExternalStorageEmulated()) {
            debugEnabled = new File(Environment.getExternalStorageDirectory(), ".fennemex" + File.separator + "debug").exists();
        }
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void d(String tag, String msg) {
        if (debugEnabled) Log.d(TAG, tag + " " + msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (debugEnabled) Log.i(TAG, tag + " " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }
}
