/*
 * Looks for signs of the Xposed or Substrate hooking frameworks in the app's process and on the
 * device, with a separate probe for a su binary. isXposedPresent combines four checks: stack-trace
 * frames, an installed installer package, a loadable XposedHelpers class, and hook library names
 * in the process maps. It caches the combined answer in detectionResult. hasHookedAppClasses and
 * isRooted are not part of that combined check. The probes that read /proc or use reflection catch
 * their exceptions and report false.
 */
package com.evledex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XposedDetector {
    public static final String XPOSED_INSTALLER_PACKAGE = "de.robv.android.xposed.installer";
    public static final String XPOSED_BRIDGE_CLASS = "de.robv.android.xposed.XposedBridge";
    public static final String XPOSED_HELPERS_CLASS = "de.robv.android.xposed.XposedHelpers";
    /**
     * 0 means not yet checked, 1 means detected and -1 means not detected; later calls to
     * isXposedPresent reuse the stored value without checking again.
     */
    public static int detectionResult = 0;

    private XposedDetector() {
    }

    public static boolean isXposedPresent(Context context) {
        if (detectionResult == 0) {
            // The || chain stops at the first hit, so a matching stack frame skips the package
            // lookup, the class load and the maps read.
            detectionResult = hasXposedStackTrace() ||
                    isXposedInstallerInstalled(context) ||
                    isXposedBridgeLoaded() ||
                    checkProcMapsForHooks() ? 1 : -1;
        }
        return detectionResult == 1;
    }

    public static boolean checkProcMapsForHooks() {
        int pid = android.os.Process.myPid();
        // Each maps line names the file behind a mapped region, so a loaded Xposed app_process or
        // Substrate library shows up by name.
        String mapsPath = "/proc/" + pid + "/maps";
        boolean hasXposedHooks = false;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(mapsPath));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("app_process64_xposed") || line.contains("app_process32_xposed")
                        || line.contains("com.saurik.substrate")) {
                    hasXposedHooks = true;
                    break;
                }
            }
            reader.close();
        } catch (Exception ignored) {
        }
        return hasXposedHooks;
    }

    public static boolean hasHookedAppClasses(Context context) {
        boolean result = false;
        Object obj;
        try {
            // The helper instance is made through a no-argument constructor; if loading or
            // instantiating fails, the method returns false.
            obj = XposedDetector.class.getClassLoader().loadClass(XPOSED_HELPERS_CLASS).newInstance();
            if (obj == null) {
                return false;
            }
        } catch (Throwable ignored) {
            return result;
        }
        // True if any key in the three XposedHelpers caches contains "com.dorrevik"; a missing
        // class or field gives false.
        result = containsCacheKey(obj, "fieldCache", "com.dorrevik") ||
                containsCacheKey(obj, "methodCache", "com.dorrevik") ||
                containsCacheKey(obj, "constructorCache", "com.dorrevik");
        return result;
    }

    /**
     * The named field is read by reflection as a map, and each key is lowercased before matching,
     * so matcher only matches when written in lowercase. For example, key "com.Dorrevik.Foo#bar"
     * becomes "com.dorrevik.foo#bar" and matches "com.dorrevik"; a missing field or a null map
     * gives false.
     */
    public static boolean containsCacheKey(Object object, String mapName, String matcher) {
        Set<?> keys;
        try {
            Field field = object.getClass().getDeclaredField(mapName);
            field.setAccessible(true);
            Map<String, ?> mapObj = (Map<String, ?>) field.get(object);
            keys = mapObj.keySet();
        } catch (Throwable ignored) {
            return false;
        }
        if (!keys.isEmpty()) {
            for (Object obj : keys) {
                String key = ((String) obj).toLowerCase();
                if (key.contains(matcher)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isXposedBridgeLoaded() {
        boolean loaded;
        try {
            // loadClass either returns the class or throws, so a non-null result means
            // XPOSED_HELPERS_CLASS is visible to this class's loader.
            loaded = XposedDetector.class.getClassLoader().loadClass(XPOSED_HELPERS_CLASS) != null;
        } catch (Throwable ignored) {
            loaded = false;
        }
        return loaded;
    }

    public static boolean isXposedInstallerInstalled(Context context) {
        if (isPackageInstalled(context, XPOSED_INSTALLER_PACKAGE)) {
            return true;
        }
        // 额外检测的包名，以逗号分隔
        String installer = "";
        if (!TextUtils.isEmpty(installer)) {
            // Names are split on commas without trimming, so any spaces around a name become part
            // of the package name looked up.
            String[] packageNames = installer.split(",");
            if (packageNames.length > 0) {
                for (String packageName : packageNames) {
                    if (isPackageInstalled(context, packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean matchPackage = false;
        try {
            // getPackageInfo throws for an absent package, which leaves matchPackage false and
            // falls through to the intent query.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                matchPackage = true;
            }
        } catch (Exception ignored) {
        }
        // As a fallback, a package counts as installed if any activity resolves for an Intent
        // limited to that package.
        if (!matchPackage) {
            Intent intent = new Intent();
            intent.setPackage(packageName);
            List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return resolveInfo.size() > 0;
        } else {
            return true;
        }
    }

    public static boolean isRooted(Context context) {
        // Relative entries resolve against the process working directory, while absolute ones are
        // checked as given; the first su file that exists counts as root.
        String[] paths = {"su/bin/", "su/xbin/", "/system/bin/", "/system/xbin/", "/vendor/bin/", "vendor/xbin/"};
        for (String path : paths) {
            File file = new File(path, "su");
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasXposedStackTrace() {
        // A new Throwable's stack holds every frame that led to this call, including any hooking
        // frames in the call path.
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        int initNum = 0;
        for (StackTraceElement item : stackTraceElements) {
            if (item.getClassName().equals(XPOSED_BRIDGE_CLASS)) {
                return true;
            }
            // initNum only grows on a ZygoteInit frame because && stops early. The first such
            // frame makes it 1, and the second makes it 2 and returns true.
            if ((item.getClassName().contains("com.android.internal.os.ZygoteInit")) && ++initNum == 2) {
                return true;
            }
            // A Substrate hook shows up as the invoke method of class MS$2.
            if (item.getClassName().equals("com.saurik.substrate.MS$2") && item.getMethodName().equals("invoke")) {
                return true;
            }
        }
        return false;
    }
}
