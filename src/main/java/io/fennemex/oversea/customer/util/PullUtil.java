/*
 * Runs one repeating background task at a time on a process-wide daemon Timer. start cancels any
 * current timer and task, then schedules the new task with a fixed delay between runs; stop and
 * quit cancel both.
 */
package io.fennemex.oversea.customer.util;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class PullUtil {
    private static final String TAG = "PullUtil";
    private static Timer sTimer;
    private static TimerTask sTimerTask;

    private PullUtil() {
    }

    public static PullUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void quit(){
        Log.e(TAG,"quit");
        stop("");
    }

    /**
     * intervalTime is in milliseconds. A TimerTask that has already been scheduled or cancelled
     * cannot be scheduled again, so each call needs a fresh task; otherwise schedule throws and
     * the exception is only printed.
     */
    public void start(String tip, TimerTask task, int intervalTime, boolean immediate) {
        try {
            stop(tip);
            // 定时执行的task
            sTimer = new Timer(true);
            sTimerTask = task;

            if (immediate) {
                sTimer.schedule(sTimerTask, 0, intervalTime);
            } else {
                sTimer.schedule(sTimerTask, intervalTime, intervalTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop(String tip) {
        if (sTimerTask != null) {
            sTimerTask.cancel();
        }
        if (sTimer != null) {
            sTimer.cancel();
        }
    }

    public static class Holder{
        private static final PullUtil INSTANCE = new PullUtil();

        private Holder() {
        }
    }
}
