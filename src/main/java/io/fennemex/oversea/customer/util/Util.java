/*
 * Static helpers for a customer-service chat screen: dp and sp to pixel conversion, screen size,
 * keyboard and network checks, device identifiers, MD5 hex, chat time labels and normalising image
 * addresses. Each method stands alone and keeps no state.
 */
package io.fennemex.oversea.customer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class Util {

    public static int dip2px(Context context, float dp) {
        // Rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the result changes when the system text
        // size changes.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 含状态栏、导航栏的整屏尺寸 */
    public static Point getRealScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window service the returned point stays at 0,0.
        if (wm != null) wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static boolean isFullScreen(Activity activity) {
        // A null activity counts as not full screen.
        return activity != null && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A null manager and no active network both count as offline.
        return info != null && info.isConnected();
    }

    /** 渠道号：与宿主 app 上报的渠道一致 */
    public static String getChannelId(Context context) {
        return com.evledex.util.Util.getChannel(context);
    }

    /** wlan0 的 MAC，取不到时为系统给的占位值 02:00:00:00:00:00 */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 with a non-empty hardware address is used; every
                // other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                // The formatter treats a negative byte as unsigned, so byte -1 becomes "ff:".
                for (byte b : mac) sb.append(String.format("%02x:", b));
                // Drops the trailing colon left by the loop.
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no wlan0 address is found or interface enumeration throws.
        return "02:00:00:00:00:00";
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
            // string.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // On failure the result is the decimal hash code of the text instead, so callers
            // cannot count on the 32-character hex form.
            return String.valueOf(text.hashCode());
        }
    }

    public static String getTime(long time, String pattern) {
        // A fresh formatter on each call, so no SimpleDateFormat instance is shared between
        // threads; it uses the device locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** 聊天时间：今天只显示时分，今年显示月日，更早的带年份 */
    public static String getChatTime(long time) {
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Year is checked first because day-of-year alone would match the same date in an earlier
        // year.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) return getTime(time, "yyyy-MM-dd HH:mm");
        // Example: a message from yesterday in the same year, sent at 09:05, shows as month-day
        // plus 09:05.
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) return getTime(time, "MM-dd HH:mm");
        return getTime(time, "HH:mm");
    }

    /** 网络地址（含 "//" 开头的省略协议地址） */
    public static boolean isFromNet(String path) {
        // Any path starting with "http" passes, which includes "https".
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("//"));
    }

    /** 图片的可加载地址：省略协议的网络地址补上 https，其余原样 */
    public static String getRealImagePath(String path) {
        if (TextUtils.isEmpty(path)) return "";
        return path.startsWith("//") ? "https:" + path : path;
    }
}
