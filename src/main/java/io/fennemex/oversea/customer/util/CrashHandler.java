/*
 * Logs crashes to files. After init builds the singleton, it is the default handler for uncaught
 * exceptions. It also runs the main looper inside a loop that catches what escapes, so a
 * main-thread exception is logged and the loop restarts instead of ending the process. Both paths
 * call handleException, which hands the stack trace to one background thread. That thread appends
 * the trace to a timestamped file in a crash-log folder.
 */
package io.fennemex.oversea.customer.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("FieldCanBeLocal")
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashHandler sInstance;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");
    /**
     * Field initializers run before the constructor body, so this captures the handler that was
     * installed before setDefaultUncaughtExceptionHandler(this).
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * A single worker thread writes the logs one at a time, in the order the crashes were queued.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private Context mContext;

    private CrashHandler(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = context;
        // Must come after mContext is set, because handleException reads it when an exception is
        // caught.
        catchMainThreadException();
    }

    /**
     * 捕获主线程异常
     */
    private void catchMainThreadException() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                //noinspection InfiniteLoopStatement
                while (true) {
                    try {
                        for (; ; ) {
                            // Runs a nested loop that processes later main-thread messages. When
                            // one of them throws, the exception leaves loop() and reaches the
                            // catch, and the outer while then starts the loop again.
                            Looper.loop();
                        }
                    } catch (Throwable e) {
                        LogUtil.e("crashHandler"
                                , "thread = MainThread, msg = " + e.getMessage());
                        e.printStackTrace();
                        handleException(e);
                    }
                }
            }
        });
    }

    private void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private void handleException(final Throwable ex) {
        if (ex == null) {
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Nullable
            private String getCrashLogsDir() {
                String path = null;
                // Tries a shared ".fennemex/crashLogs" folder first and falls back to the app's
                // external files dir if that folder cannot be created or written. Returns null
                // when storage is not mounted or neither folder is available, and then no log is
                // written.
                boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
                if (sdCardExist) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.fennemex/crashLogs";
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //可写则直接使用，否则使用应用专属目录
                    if (!file.exists() || !file.canWrite()) {
                        file = mContext.getExternalFilesDir("crashLogs");
                    }
                    // getExternalFilesDir can give null, and in that case no log is written.
                    if (file != null) {
                        path = file.getAbsolutePath();
                    } else {
                        path = null;
                    }
                }
                return path;
            }

            @Override
            public void run() {
                String log = Log.getStackTraceString(ex);
                try {
                    String logsDir = getCrashLogsDir();
                    if (logsDir != null) {
                        // The pattern has one-second resolution, so two crashes in the same second
                        // go to the same file. Because the stream appends, the second trace
                        // follows the first.
                        String name = "cssdk-" + mSimpleDateFormat.format(new Date()) + ".log";
                        FileOutputStream fos = new FileOutputStream(logsDir + "/" + name, true);
                        try {
                            fos.write(log.getBytes());
                        } finally {
                            fos.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static CrashHandler init(Context context) {
        // Double-checked locking on a volatile field builds exactly one instance. Later calls
        // return it and ignore their context argument.
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashHandler(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 实现异常处理
     *
     * @param thread 发生异常的线程
     * @param throwable    导致未捕获异常的原因
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logs the failing thread's name and message, then only queues the file write. After this
        // handler returns, the thread ends.
        LogUtil.e("crashHandler"
                , "thread = " + thread.getName() + ", msg = " + throwable.getLocalizedMessage());
        handleException(throwable);
    }
}
