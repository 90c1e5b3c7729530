/*
 * Logging front end for android.util.Log with a single fixed tag. Verbose, debug, info and warn
 * messages are written only after checkDebug has found the marker file, while errors are always
 * written. Long messages are split into chunks of 256 characters.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LogUtil {
    private static final String TAG = "dgCustomer";
    /**
     * Starts false for each process; only checkDebug can set it.
     */
    private static boolean DEBUG;
    private static final int LENGTH = 256;

    /**
     * Debug output turns on once .fennemex/debug exists on external storage. After that it stays on
     * for the process, and later calls return early.
     */
    public static void checkDebug(Context context) {
        if (DEBUG) {
            return;
        }

        // When external storage is not emulated, the marker is not checked and debug stays off.
        if (!Environment.isExternalStorageEmulated()) {
            return;
        }

        DEBUG = new File(Environment.getExternalStorageDirectory(), ".fennemex" + File.separator + "debug").exists();
    }

    public static void d(String str, String str2) {
        if (DEBUG) {
            log(3, TAG, str + " " + str2);
        }
    }

    public static void e(String str, String str2) {
        log(6, TAG, str + " " + str2);
    }

    public static void i(String str, String str2) {
        if (DEBUG) {
            log(4, TAG, str + " " + str2);
        }
    }

    /**
     * The first argument is the Log priority: 2 verbose, 3 debug, 4 info, 5 warn, 6 error. A
     * 600-character message prints as 256, 256 and 88 characters.
     */
    private static void log(int i, String str, String str2) {
        // The wrappers above pass a concatenated string, which is never null, so this applies only
        // to direct calls.
        if (str2 == null) {
            return;
        }
        while (str2.length() > LENGTH) {
            Log.println(i, str, str2.substring(0, LENGTH));
            str2 = str2.substring(LENGTH);
        }

        Log.println(i, str, str2);
    }

    public static boolean logEnabled() {
        return DEBUG;
    }

    public static void v(String str, String str2) {
        if (DEBUG) {
            log(2, TAG, str + " " + str2);
        }
    }

    public static void w(String str, String str2) {
        if (DEBUG) {
            log(5, TAG, str + " " + str2);
        }
    }
}
