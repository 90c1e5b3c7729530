/*
 * Static Android logging whose output is gated by the mutable debug flag, which initDebugFlag can
 * switch on and other code can set directly. Debug and info lines go under the tag "DEV" with the
 * caller's tag put in front of the message, while error output keeps the caller's tag. Long
 * messages pass through printChunked, which splits them into fixed-size pieces. printChunked
 * itself ignores the flag and always prints.
 */
package com.evledex.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public abstract class LOG {
  /**
   * Public and mutable, so code outside initDebugFlag can turn logging on or off at any time.
   */
  public static boolean debug = false;
  public static final int MAX_LOG_LENGTH = 256;

  /**
   * Log the exception.
   * 
   * @param reason Short message
   * @param exception Throwable exception
   */
  public static void logException(String reason, Throwable exception) {
    // A null throwable logs nothing, even when debug is on.
    if (null == exception)
      return;
    if (debug) {
      Log.e("Exception", reason + ": \n", exception);
    }
  }

  /**
   * Once debug is on it stays on. It turns on only if a dorrevik/debug marker exists in shared
   * external storage or, when ctx is given, in the app's external files directory.
   */
  public static void initDebugFlag(Context ctx) {
    if (debug)
      return;
    // Returns early, leaving debug false, unless Environment reports emulated external storage.
    if (!Environment.isExternalStorageEmulated())
      return;
    debug = new File(Environment.getExternalStorageDirectory(), "dorrevik" + File.separator + "debug").exists();
    if (!debug && ctx != null) {
      debug = new File(ctx.getExternalFilesDir(""), "dorrevik/debug").exists();
    }
  }

  public static void logDebug(String tag, String message) {
    if (debug) {
      printChunked(Log.DEBUG, "DEV", tag + "_" + message);
    }
  }

  public static void logDebugWithThrowable(String tag, String message, Throwable exception) {
    if (debug) {
      Log.d("DEV", tag + "_" + message, exception);
    }
  }

  public static void logError(String tag, String message) {
    if (debug) {
      printChunked(Log.ERROR, tag, message);
    }
  }

  public static void logInfo(String tag, String message) {
    if (debug) {
      printChunked(Log.INFO, "DEV", tag + "_" + message);
    }
  }

  /**
   * Not gated by debug. A null message prints nothing, an empty one prints one empty line, and a
   * message of up to 256 chars prints once.
   */
  public static void printChunked(int priority, String tag, String message) {
    if (message == null)
      return;
    int log_length = message.length();
    if (log_length <= MAX_LOG_LENGTH) {
      Log.println(priority, tag, message);
      return;
    }
    StringBuilder builder = new StringBuilder(message);
    int start = 0;
    // Example: a message of 600 chars prints 0–256 and 256–512 in the loop, then the last 88 chars
    // after it, which gives three lines. The tail is never empty, because the loop only runs while
    // more than 256 chars remain.
    while (builder.length() - start > MAX_LOG_LENGTH) {
      int end = start + MAX_LOG_LENGTH;
      Log.println(priority, tag, builder.substring(start, end));
      start = end;
    }
    Log.println(priority, tag, builder.substring(start));
  }

  public static void logErrorFormatted(String tag, Throwable t, String message, Object... formatArgs) {
    if (debug) {
      // Formats only when arguments are given, so a message that contains % but has no arguments
      // is logged as written, without a format error.
      Log.e(tag, formatArgs != null && formatArgs.length > 0 ? String.format(message, formatArgs)
          : message, t);
    }
  }
}
