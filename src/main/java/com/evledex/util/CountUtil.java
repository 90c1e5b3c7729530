/*
 * Posts itself as the Runnable to a main-thread handler, so removeCallbacks(this) always targets
 * this timer's pending callback.
 */
package com.evledex.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 页面停留计时：restart 后连续 TIMEOUT_MS 未 cancel 就在主线程回调一次 onTimeout。
 */
public class CountUtil implements Runnable {
    /** 浏览任务要求停留 10 秒 */
    public static final long TIMEOUT_MS = 10_000L;

    public interface TimeoutListener {
        void onTimeout();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TimeoutListener listener;

    public CountUtil(TimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * 从头计时，之前未到期的计时作废。
     */
    public void restart() {
        // Removing first keeps at most one timeout pending; calling restart every 5 seconds means
        // onTimeout never fires.
        handler.removeCallbacks(this);
        handler.postDelayed(this, TIMEOUT_MS);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        listener.onTimeout();
    }
}
