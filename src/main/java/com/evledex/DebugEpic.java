/*
 * Loads two classes by name through the application's class loader and calls a static hook method
 * on each, passing the Application. initAll runs the DebugEpicImpl hook first, then PrivacyHook's
 * hookSystemService. Each step catches any Throwable, including a missing class or method, prints
 * it and lets startup continue.
 */
package com.evledex;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

class DebugEpic {
    public static void initEpic(Application app) {
        try {
            ClassLoader classLoader = app.getClassLoader();
            Class<?> epicImplCls = classLoader.loadClass("com.evledex.DebugEpicImpl");
            Method hookMethod = epicImplCls.getDeclaredMethod("hook", Application.class);
            // The receiver is null because hook is called as a static method on the loaded class.
            hookMethod.invoke(null, app);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initAll(Application app) {
        initEpic(app);
        hookPrivacy(app);
    }

    public static void hookPrivacy(Application app) {
        try {
            ClassLoader classLoader = app.getClassLoader();
            Class<?> epicImplCls = classLoader.loadClass("com.evledex.PrivacyHook");
            Method hookMethod = epicImplCls.getDeclaredMethod("hookSystemService", Context.class);
            hookMethod.invoke(null, app);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
