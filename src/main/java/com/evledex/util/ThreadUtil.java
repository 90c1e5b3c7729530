/*
 * Provides two shared executors created lazily on first use: a cached thread pool whose threads
 * get names from an increasing counter, used by execute2, and a main-thread executor that posts
 * runnables to a Handler on the main Looper, used by runOnMain. Both sit in public static fields,
 * so every caller shares the same instances.
 */
package com.evledex.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtil {
    public static ExecutorService cachedPool;
    public static MainExecutor mainExecutor;

    public static void execute2(Runnable r) {
        getCachedPool().execute(r);
    }

    /**
     * synchronized lets concurrent first calls create only one pool; later calls return that same
     * instance.
     */
    public static synchronized ExecutorService getCachedPool()
    {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool(new ThreadFactory() {
                public final AtomicInteger counter = new AtomicInteger(1);
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "ThreadUtil-" + this.counter.getAndIncrement());
                }
            });
        }
        return cachedPool;
    }

    public static MainExecutor getMainExecutor()
    {
        if (mainExecutor == null) {
            mainExecutor = new MainExecutor();
        }
        return mainExecutor;
    }

    public static void runOnMain(Runnable r)
    {
        getMainExecutor().execute(r);
    }

    public static class MainExecutor implements Executor {
        /**
         * Bound to the main Looper, so posted commands run on the main thread in posting order
         * even when execute is called from a background thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
           handler.post(command);
        }
    }
}
