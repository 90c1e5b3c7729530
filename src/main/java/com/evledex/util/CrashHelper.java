/*
 * Installs itself as the process-wide default uncaught-exception handler when constructed, and
 * remembers the handler that was there before. When a thread dies, it logs the thread name and
 * message and queues a background job on a single-thread executor. That job writes the stack trace
 * to the error log file and passes it to Tracker. The crashing thread then waits two seconds,
 * hands the exception to the remembered handler and kills the process. init must run once before
 * any crash, and a second call would record the earlier CrashHelper as the previous handler.
 */
package com.evledex.util;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.evledex.util.track.Tracker;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * @description 全局异常捕获 保存并上报异常信息
 */
public class CrashHelper implements Thread.UncaughtExceptionHandler {
    public static CrashHelper instance;
    /**
     * Matches a single CR or LF, together with a tab that directly follows it.
     */
    public static final Pattern LINE_BREAK_PATTERN = Pattern.compile("[\r\n]\t|[\r\n]");

    public final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * One worker thread, so crash-log jobs run one at a time, in order, and off the crashing
     * thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;

    /**
     * The previous handler must be read before this one is installed, or defaultHandler would
     * point back at this object.
     */
    private CrashHelper(Context context) {
        //获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    public static void init(Context context) {
        instance = new CrashHelper(context);
    }

    public void track(String desc) {
        Tracker.setUserId(desc);
    }

    public void killApp() {
        // Kills its own pid first, with System.exit(1) as a second way to end the process.
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    public String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        // The writer is closed before the buffer is read, so all printed output is flushed into
        // the StringWriter.
        pw.close();
        return sw.toString();
    }

    /**
     * 保存错误信息到文件中并上报
     */
    public void saveCrashLog(Throwable ex) {
        // Returns at once; the file write and report run later on the executor thread.
        if (ex == null) return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                String crashLog = Log.getStackTraceString(ex);
                FileUtil.writeErrorLog(context, crashLog);
                // The whole stack trace text is passed to Tracker.setUserId.
                track(crashLog);
            }
        });

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LOG.logDebug("CrashHelper",
                "thread = " + thread.getName()
                        + ", msg = " + ex.getLocalizedMessage());
        //导出异常信息
        saveCrashLog(ex);
        try {
            // Gives the queued save-and-report job about 2000 ms to finish, since nothing else
            // waits for it before the process is killed.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            //交给系统默认处理器处理
            defaultHandler.uncaughtException(thread, ex);
            //手动关闭APP
            killApp();
        }
    }
}
