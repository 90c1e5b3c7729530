package com.evledex;

import io.fennemex.oversea.customer.util.CrashHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host-side adaptation for Robolectric (robolectric.properties): the chat SDK's CrashHandler posts
 * a runnable that re-enters Looper.loop() on the main thread for good, which never returns under
 * Robolectric's paused main looper. Here that one step is skipped; the rest of the handler (the
 * default uncaught handler and its crash log) stays as written.
 */
@Implements(value = CrashHandler.class, isInAndroidSdk = false)
public class ShadowCrashHandler {
    @Implementation
    protected void catchMainThreadException() {
    }
}
