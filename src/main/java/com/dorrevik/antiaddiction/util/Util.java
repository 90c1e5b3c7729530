/*
 * Static helpers for the anti-addiction SDK: screen size and dp conversion from the display
 * metrics, null-tolerant Activity state checks, and device state checks that isHeartbeatAllowed
 * combines to decide whether a heartbeat may be sent.
 */
package com.dorrevik.antiaddiction.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.PowerManager;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

/**
 * 防沉迷 SDK 的屏幕、界面与前后台状态工具
 */
public class Util {

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isActivityFinishing(Activity activity) {
        // A null Activity counts as finishing, so callers can skip UI work without a separate null
        // check.
        return activity == null || activity.isFinishing();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    /** 宿主界面是否全屏，全屏时弹窗跟随全屏 */
    public static boolean isFullScreen(Activity activity) {
        return activity != null && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager the screen is assumed on, so this check does not block
        // heartbeats.
        return pm == null || pm.isInteractive();
    }

    /** 本进程是否在前台 */
    public static boolean isAppActive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for this pid; a missing service, a null list or an absent
        // entry all count as background.
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == Process.myPid()) {
                    // Only IMPORTANCE_FOREGROUND counts, so a visible but lower-importance process
                    // returns false.
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** 亮屏、未锁屏且在前台时才发心跳 */
    public static boolean isHeartbeatAllowed(Context context) {
        // Short-circuiting skips the process scan when the screen is off or locked.
        return isScreenOn(context) && !isKeyguardLocked(context) && isAppActive(context);
    }
}
