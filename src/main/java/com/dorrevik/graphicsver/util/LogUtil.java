/*
 * Wraps android.util.Log under the single tag dgSdk and puts the caller's clazz string before each
 * message. Verbose, debug, info and warn output appears only while debugEnabled is true, and init
 * sets that flag from a file on external storage. logError writes whether or not the flag is set.
 */
package com.dorrevik.graphicsver.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LogUtil {

    public static final String TAG = "dgSdk";

    public static boolean debugEnabled = false;

    /**
     * 外部存储中存在 .fennemex/debug 文件时开启调试日志
     */
    public static void init(Context context) {
        // Once debugging is on, later init calls skip the file check, so init can never turn it
        // back off.
        if (debugEnabled) {
            return;
        }
        // Without emulated external storage the flag file is never checked, and debugEnabled stays
        // false.
        if (!Environment.isExternalStorageEmulated()) {
            return;
        }
        File flagFile = new File(Environment.getExternalStorageDirectory()
                ,".fennemex" + File.separator + "debug");
        debugEnabled = flagFile.exists();
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void logVerbose(String clazz, String msg) {
        if (debugEnabled) {
            Log.v(TAG, clazz + " " + msg);
        }
    }

    public static void logDebug(String clazz, String msg) {
        if (debugEnabled) {
            Log.d(TAG, clazz + " " + msg);
        }
    }

    public static void logInfo(String clazz, String msg) {
        if (debugEnabled) {
            Log.i(TAG, clazz + " " + msg);
        }
    }

    public static void logWarn(String clazz, String msg) {
        if (debugEnabled) {
            Log.w(TAG, clazz + " " + msg);
        }
    }

    public static void logError(String clazz, String msg) {
        Log.e(TAG, clazz + " " + msg);
    }
}
