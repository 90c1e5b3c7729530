/*
 * Tracks whether any activity is started and drives an AppStateListener from that. The first
 * started activity fires onForeground and restarts a 60-second heartbeat, and the last stopped
 * activity fires onBackground and cancels it. One shared instance owns the callbacks, listener,
 * executor and current future. start registers the callbacks and begins the heartbeat, and stop
 * undoes both.
 */
package com.dorrevik.antiaddiction.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.util.LogUtil;
import com.dorrevik.antiaddiction.util.Util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AppStateMonitor {
    public interface AppStateListener {
        void onForeground();

        void onBackground();

        void onHeartbeat();
    }

    /**
     * Holder is initialised by the JVM on first access, so the single instance is built lazily and
     * once, without explicit locking.
     */
    public static AppStateMonitor getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        public static final AppStateMonitor instance = new AppStateMonitor();

        private Holder() {}

        public static AppStateMonitor getInstance() {
            return instance;
        }
    }

    /**
     * Null before start and after stop; the callbacks and the heartbeat task do nothing while it
     * is null.
     */
    public AppStateListener listener;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = null;
    public ScheduledFuture<?> heartbeatFuture = null;
    public ScheduledExecutorService executor = null;

    /**
     * Double-checked creation of a one-thread executor; it is made once and reused by every later
     * heartbeat schedule, across stop and start.
     */
    public final void ensureExecutor() {
        if (executor == null) {
            synchronized (AppStateMonitor.class) {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(1);
                }
            }
        }
    }

    public final void startHeartbeat(Context context) {
        try {
            ensureExecutor();
            // Cancelling the previous future first keeps at most one heartbeat scheduled, even
            // when start and a foreground transition both call this.
            stopHeartbeat();
            HeartbeatTask task = new HeartbeatTask(context);
            // The first tick comes 60 seconds after scheduling and then every 60 seconds. A
            // scheduling exception is printed and swallowed, leaving no heartbeat.
            heartbeatFuture = executor.scheduleAtFixedRate(task, 60, 60, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start(@NonNull Application application, @NonNull AppStateListener listener) {
        // Unregistering first makes a repeated start harmless; a double registration would deliver
        // each event twice and double-count activities.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        this.listener = listener;
        startHeartbeat(application);
    }

    public final void stopHeartbeat() {
        if (heartbeatFuture != null) {
            try {
                // Passing true interrupts a tick that is running at that moment.
                heartbeatFuture.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            heartbeatFuture = null;
        }
    }

    public void stop(@NonNull Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        this.listener = null;
        stopHeartbeat();
    }

    private AppStateMonitor() {
        // Counts started activities to detect foreground/background transitions
        lifecycleCallbacks = new SimpleActivityLifecycleCallbacks() {
            // Lives in the one callbacks object for the singleton's lifetime, so stop does not
            // reset it.
            public int activeCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                activeCount++;

                // Example: A starts, count 1, foreground fires; A opens B, B starts, count 2; A
                // stops, count 1; B stops, count 0, background fires.
                if (activeCount == 1) {
                    LogUtil.d("appState", "app foreground " + activeCount);
                    if (null != listener) {
                        listener.onForeground();
                        startHeartbeat(activity.getApplicationContext());
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activeCount--;

                // A stop without a counted start, such as when the callbacks are registered after
                // an activity has already started, would push the count negative. Clamping it to 0
                // lets the next start reach 1 and fire foreground again.
                if (activeCount <= 0) {
                    LogUtil.d("appState", "app background " + activeCount);
                    activeCount = 0;
                    if (null != listener) {
                        listener.onBackground();
                        stopHeartbeat();
                    }
                }
            }
        };
    }

    /**
     * No-op adapter, so the anonymous subclass above overrides only the started and stopped
     * events.
     */
    public static class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private SimpleActivityLifecycleCallbacks() {}

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public class HeartbeatTask implements Runnable {
        public Context context;

        public HeartbeatTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Reading listener once into a local keeps the check and the call on the same object,
            // even if stop clears the field meanwhile.
            AppStateListener current = listener;
            if (null != current) {
                // A false result skips only this tick; the schedule keeps running.
                if (Util.isHeartbeatAllowed(context)) {
                    LogUtil.d("appState", "app heartbeat");
                    current.onHeartbeat();
                }
            }
        }
    }
}
