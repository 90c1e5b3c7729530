/*
 * Tracks a user's accumulated online minutes and runs the restriction countdown. startOnlineTimer
 * schedules OnlineLogTask on a daemon Timer; each minute that task adds one to the per-uid
 * encrypted total in preferences, hands the total to BusinessContext for upload when due, and
 * mirrors it to the listener's onStatusChanged. startRestrictCountdown runs RestrictOnlineTask
 * once a second on a single-thread executor until it reaches zero and calls
 * BusinessContext.forbidOnline. Timer, tasks and future live in static fields, and each start
 * method cancels the previous run before scheduling a new one.
 */
package com.dorrevik.antiaddiction.state;

import android.content.Context;
import android.text.TextUtils;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.StatusListener;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;
import com.dorrevik.antiaddiction.util.LogUtil;
import com.dorrevik.antiaddiction.util.PrefUtil;
import com.dorrevik.antiaddiction.util.ThreeDESUtil;
import com.dorrevik.antiaddiction.util.Util;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 用户账号在线时长统计工具类
 */
class StatUtil {
    /**
     * 本地保存总在线时长的键前缀（后接 "_" 和用户 uid）
     */
    public static final String onlineTimeKey = "daa_online_time";

    /**
     * 日志上报间隔（分钟）
     */
    public static volatile int reportInterval;
    /**
     * Initial value of reportInterval, assigned in the static block below.
     */
    public static final int DEFAULT_REPORT_INTERVAL = 10;

    /**
     * 在线时长计时器
     */
    public static Timer onlineTimer;

    /**
     * 受限倒计时使用的线程池
     */
    public static ScheduledExecutorService executor;

    /**
     * Kept so cancelTimers can stop it; a TimerTask can be scheduled only once, so each start
     * builds a new one.
     */
    public static OnlineLogTask onlineLogTask;

    /**
     * Handle of the running countdown, or null when none is active; cancelRestrictCountdown uses
     * the null check to decide whether to send the -1 time callback.
     */
    public static ScheduledFuture<?> restrictFuture;

    static {
        reportInterval = DEFAULT_REPORT_INTERVAL;
    }

    public StatUtil() {}

    /**
     * 取用户账号总在线时长
     *
     * @param context
     * @return 总在线时长（分钟）
     */
    public static int getOnlineTime(Context context) {
        return readOnlineTime(context);
    }

    public static int getReportInterval() {
        return reportInterval;
    }

    /**
     * 取消在线时长计时任务
     */
    public static void cancelTimers() {
        // Both task and Timer are cancelled; a cancelled Timer rejects new tasks, which is why
        // startOnlineTimer creates a fresh Timer every time.
        if (onlineLogTask != null) {
            onlineLogTask.cancel();
        }
        if (onlineTimer != null) {
            onlineTimer.cancel();
        }
        AntiAddictionSdk instance = AntiAddictionSdk.instance;
        if (instance != null) {
            StatusListener l = instance.getListener();
            if (l != null) {
                // Status -1 is sent on every call, including the call at the start of
                // startOnlineTimer.
                l.onStatusChanged(-1);
            }
        }
    }

    /**
     * 读取本地加密保存的总在线时长，解密失败或不存在时返回 0
     *
     * @param context
     * @return
     */
    public static int readOnlineTime(Context context) {
        String uid = AntiAddictionSdk.uid;
        // The stored value is ciphertext under the key daa_online_time_<uid>, e.g.
        // daa_online_time_42 for uid 42; a missing key yields the empty default and 0.
        String oTime = PrefUtil.getInstance(context).getString(onlineTimeKey + "_" + uid, "");
        if (TextUtils.isEmpty(oTime)) {
            return 0;
        }
        // The uid is passed to ThreeDESUtil here just as in saveOnlineTime, so a total is read
        // back with the same uid it was written with.
        String out = ThreeDESUtil.decrypt(uid, oTime);
        if (TextUtils.isEmpty(out)) {
            return 0;
        }
        int onlineTime = 0;
        try {
            // A decrypted value that is not an integer is logged and read as 0.
            onlineTime = Integer.parseInt(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onlineTime; //返回用户的总在线时长
    }

    /**
     * Creates the one-thread scheduler on first use; the second null check inside the lock stops
     * two threads that both saw null from each creating a pool.
     */
    public static void ensureExecutor() {
        if (executor == null) {
            synchronized (StatUtil.class) {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(1);
                }
            }
        }
    }

    /**
     * 将用户账号的总在线时长加密后存入本地
     *
     * @param context
     * @param onlineTime 用户总在线时长
     */
    public static void saveOnlineTime(Context context, int onlineTime) {
        String uid = AntiAddictionSdk.uid;
        // The minute count is encrypted as its decimal string; if encryption returns an empty
        // result nothing is written and the previous total stays.
        String out = ThreeDESUtil.encrypt(uid, onlineTime + "");
        if (!TextUtils.isEmpty(out)) {
            PrefUtil.getInstance(context).putString(onlineTimeKey + "_" + uid, out);
        }
    }

    /**
     * 设置用户在线时长上报间隔（默认 10分钟），小于等于 0 时使用默认值
     *
     * @param interval
     */
    public static void setReportInterval(int interval) {
        reportInterval = interval > 0 ? interval : DEFAULT_REPORT_INTERVAL;
    }

    /**
     * 开始记录用户账号在线时长，每分钟累计一次
     *
     * @param context
     */
    public static void startOnlineTimer(Context context) {
        try {
            // Stops any previous task and timer first, which also fires the -1 status, so repeated
            // calls do not stack minute ticks.
            cancelTimers();
            // Daemon timer thread; the first tick comes after one minute, then one every 60 000
            // ms.
            onlineTimer = new Timer(true);
            // The application context is held so the long-lived task does not keep the Activity.
            onlineLogTask = new OnlineLogTask(context.getApplicationContext());
            onlineTimer.schedule(onlineLogTask, 60 * 1000, 60 * 1000);

            final AntiAddictionSdk instance = AntiAddictionSdk.instance;
            if (instance != null) {
                StatusListener l = instance.getListener();
                if (l != null) {
                    // The listener gets the stored total at once instead of waiting a minute for
                    // the first tick.
                    l.onStatusChanged(readOnlineTime(context));
                }
            }
        } catch (IllegalStateException e) {
            // Timer.schedule throws IllegalStateException when the timer or task is already
            // cancelled or scheduled; it is only logged and the task stays unscheduled.
            e.printStackTrace();
        }
    }

    /**
     * 开始受限倒计时，每秒回调剩余秒数，结束时通知受限
     *
     * @param context
     * @param restrictResult
     */
    public static void startRestrictCountdown(Context context, RemainForbidOnLineTimeResultTO restrictResult) {
        try {
            ensureExecutor();
            // Any running countdown is cancelled first, which sends a -1 time callback if one was
            // active.
            cancelRestrictCountdown();
            RestrictOnlineTask task = new RestrictOnlineTask(context, restrictResult);
            // Fixed-rate ticks, the first one second after scheduling.
            restrictFuture = executor.scheduleAtFixedRate(task, 1, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down once per second from the result's seconds, pushing each value to onTimeChanged
     * and applying the ban when it reaches zero.
     */
    public static class RestrictOnlineTask implements Runnable {
        public long remainingSeconds = 0;
        public Context context;
        public RemainForbidOnLineTimeResultTO restrictResult;

        public RestrictOnlineTask(Context context, RemainForbidOnLineTimeResultTO restrictResult) {
            this.context = context;
            this.restrictResult = restrictResult;
            // A value of 0 or below ends the countdown on the very first tick.
            remainingSeconds = restrictResult.getSeconds();
        }

        public final void endRestriction() {
            // Cancelling first clears restrictFuture and sends the -1 time callback before the ban
            // is applied.
            cancelRestrictCountdown();
            BusinessContext businessContext = BusinessContext.instance;
            if (businessContext != null) {
                businessContext.forbidOnline(restrictResult);
            }
        }

        @Override
        public void run() {
            LogUtil.d("statUtil", "Restrict Login.." + remainingSeconds);
            AntiAddictionSdk sdk = AntiAddictionSdk.instance;
            if (sdk != null) {
                StatusListener l = sdk.getListener();
                if (l != null) {
                    l.onTimeChanged(remainingSeconds);
                }
            }
            // Example: with 3 seconds the ticks report 3, 2, 1 and 0, and the fourth tick, about
            // four seconds after start, ends the restriction.
            if (remainingSeconds <= 0) {
                // The ban is applied before the throw; the exception then stops further runs,
                // since ScheduledExecutorService does not reschedule a periodic task that throws.
                endRestriction();
                // 抛出异常以终止周期任务
                throw new IllegalStateException("end of countdown");
            }
            remainingSeconds--;
        }
    }

    /**
     * 取消受限倒计时
     */
    public static void cancelRestrictCountdown() {
        if (restrictFuture != null) {
            try {
                // cancel(true) also interrupts a tick that is running at that moment.
                restrictFuture.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so a second call does nothing and sends no second -1.
            restrictFuture = null;

            AntiAddictionSdk sdk = AntiAddictionSdk.instance;
            if (sdk != null) {
                StatusListener l = sdk.getListener();
                if (l != null) {
                    // -1 is sent in place of a remaining-seconds value once the countdown stops.
                    l.onTimeChanged(-1);
                }
            }
        }
    }

    /**
     * 在线时长统计任务，每分钟执行一次
     */
    public static class OnlineLogTask extends TimerTask {
        /**
         * Ticks counted since the last upload; reset to 0 after each upload.
         */
        public int reportCounter = 0;
        public Context context;

        public OnlineLogTask(Context context) {
            this.context = context;
        }

        /**
         * 上报用户在线时长
         *
         * @param onlineTime
         */
        public final void reportOnlineTime(int onlineTime) {
            BusinessContext businessContext = BusinessContext.instance;
            if (businessContext != null) {
                businessContext.uploadOnlineData(onlineTime);
            }
        }

        /**
         * 记录用户账号在线时长，单位：min
         */
        @Override
        public void run() {
            // Minutes are counted only when the keyguard is not locked, the screen is on and
            // Util.isAppActive returns true; a skipped tick neither saves, uploads nor notifies.
            if (Util.isKeyguardLocked(context)) {
                LogUtil.d("statUtil", "keyguardLocked"); //屏幕被锁定，不计时
                return;
            }
            if (!Util.isScreenOn(context)) {
                LogUtil.d("statUtil", "screen off");
                return;
            }
            if (!Util.isAppActive(context)) {
                return;
            }

            // Read-increment-write on the stored total, so the count carries over when the timer
            // is restarted.
            int oTime = StatUtil.getOnlineTime(context);
            oTime += 1;//计时器每分钟执行一次
            StatUtil.saveOnlineTime(context, oTime);
            LogUtil.log("statUtil", "onlineTime " + oTime);
            reportCounter++;
            // Upload when reportInterval ticks have passed or the total has reached
            // reportInterval; e.g. with interval 10 a stored total of 4 becomes 5 with counter 1
            // and no upload, while a total of 12 becomes 13 and uploads on that tick.
            if (reportCounter >= reportInterval || oTime >= reportInterval) {
                reportOnlineTime(oTime); //与服务器同步用户在线时长
                reportCounter = 0; //重置计数器
            }

            AntiAddictionSdk sdk = AntiAddictionSdk.instance;
            if (sdk != null) {
                StatusListener l = sdk.getListener();
                if (l != null) {
                    l.onStatusChanged(oTime);
                }
            }
        }
    }

    /**
     * Same as cancelTimers; a running restriction countdown is left untouched.
     */
    public static void stopTimers() {
        cancelTimers();
    }
}
