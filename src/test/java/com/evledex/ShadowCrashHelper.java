package com.evledex;

import com.evledex.util.CrashHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host-side adaptation for Robolectric (robolectric.properties): the app's CrashHelper ends the
 * process after an uncaught exception, which here would end the test JVM with every test in it.
 * The crash log is written and reported as the app does; the end of the process is kept instead,
 * and the next start fails on it (AppStartTest.closeAll).
 */
@Implements(value = CrashHelper.class, isInAndroidSdk = false)
public class ShadowCrashHelper {
    static final List<String> crashes = new CopyOnWriteArrayList<>();

    @Implementation
    protected void uncaughtException(Thread thread, Throwable ex) {
        crashes.add(thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        CrashHelper.instance.saveCrashLog(ex);
    }
}
