/*
 * Gathers static Android helpers that the app calls directly: launching system screens and QQ
 * links through intents, detecting the manufacturer or ROM, switching status bar icon color,
 * starting services, and reading device, package and signature details. Most readers catch
 * failures and return a fallback such as false, 0 or an empty string instead of throwing.
 * setStatusBarDarkMode uses the platform flag on Android M and later, and otherwise falls back to
 * the reflective MIUI helper and then the Meizu one. The only state filled in by these methods is
 * the deviceType cache, set on the first getDeviceType call. Lookups that need a Context but take
 * none get it from SygApp.getInstance().
 */
package com.evledex.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.evledex.SygApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class OsUtil {
    public static String cachedValue;
    /**
     * Cache for getDeviceType; null until its first call, then fixed for the life of the process.
     */
    public static String deviceType;

    /**
     * 打开相册
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the int as four bytes, lowest first, so 0x0100A8C0 gives 192.168.0.1. The 0xFF masks
     * also strip the sign bits that >> copies in from a negative int; shift binds tighter than &,
     * so the last term is masked after shifting.
     */
    public static String ipToString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF)
                + "." + (ip >> 24 & 0xFF);
    }

    /**
     * @return 是否是魅族
     */
    public static boolean isMeizu() {
        // Only this check lowercases the manufacturer; the Huawei, Oppo, Vivo and Xiaomi checks
        // below are case-sensitive substring matches.
        return Build.MANUFACTURER.toLowerCase().contains("meizu");
    }

    /**
     * @return 是否是华为
     */
    public static boolean isHuawei() {
        return Build.MANUFACTURER.contains("HUAWEI");
    }

    /**
     * @return 是否是MIUI
     */
    public static boolean isMiui() {
        boolean isMiUi = false;
        try {
            // Calls the hidden SystemProperties.getInt by reflection with 0 as the default for an
            // absent property; any value of 1 or more counts as MIUI, and any reflection failure
            // is printed and yields false.
            Class clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getIntImethod = clzSystemProperties.getDeclaredMethod("getInt", String.class, int.class);
            Object result = getIntImethod.invoke(null, "ro.miui.ui.version.code", 0);
            int miuiVersion = (Integer) result;
            if (miuiVersion >= 1) {
                isMiUi = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMiUi;
    }

    /**
     * @return 是否是OPPO
     */
    public static boolean isOppo() {
        return Build.MANUFACTURER.contains("OPPO");
    }

    public static boolean isTablet(Context context) {
        // Keeps only the size bits of screenLayout; LARGE and XLARGE pass the >= test, while
        // UNDEFINED, SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * @return 是否是VIVO
     */
    public static boolean isVivo() {
        return Build.MANUFACTURER.contains("vivo");
    }

    /**
     * @return 是否是小米
     */
    public static boolean isXiaomi() {
        return Build.MANUFACTURER.contains("Xiaomi");
    }

    /**
     * 根据key打开QQ链接
     *
     * @param context 上下文
     */
    public static boolean openQqWithUrl(Context context, String qqKey) {
        Intent intent = new Intent();
        // The key is appended unchanged to the end of an already percent-encoded URI, so it is not
        // escaped here.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqKey));
        // startActivity throws when no installed app handles the URI; that exception becomes a
        // toast and a false result.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            UiUtil.showToast("请下载最新版手机QQ");
        }
        return false;
    }
    /**
     * 打开指定uri
     *
     * @param context 上下文
     */
    public static boolean openUri(Context context,Uri uri) {
        Intent intent = new Intent();
        // No action is set, so resolution rests on the URI alone; on failure this shows the same
        // toast as openQqWithUrl and returns false.
        intent.setData(uri);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            UiUtil.showToast("请下载最新版手机QQ");
        }
        return false;
    }

    /**
     * 设置状态栏深色浅色切换
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuStatusBarDark(Activity activity, boolean dark) {
        // Returns false for a null activity or when any reflective step throws; exceptions are
        // swallowed.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Reads a static bit mask and an instance flag field of the window LayoutParams by
                // reflection; on LayoutParams without these fields the lookup throws and ends in
                // the empty catch.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Dark sets the bit and light clears it; the other bits of the field stay as they
                // were.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes re-applies the changed params so the window picks up the new flag
                // value.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏深色浅色切换
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiStatusBarDark(Activity activity, boolean dark) {
        // Unlike the Meizu helper, activity must not be null here, because getWindow is called
        // before any check.
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Reads the dark-mode constant from MIUI's LayoutParams class and calls the
                // window's setExtraFlags(value, mask) by reflection; a missing class, field or
                // method ends in the empty catch with false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The flag is always the mask, so passing it as the value sets it and passing 0
                // clears it, touching no other extra flags.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;

    }


    /**
     * 设置状态栏深色浅色切换
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // On M and later the platform flag is used and the vendor paths are skipped; below M, MIUI
        // is tried first, then Meizu, and other devices are left unchanged. The vendor helpers'
        // results are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The current visibility flags are kept and only the light-status-bar bit changes, so
            // other system UI flags set elsewhere survive.
            int oldVis = window.getDecorView().getSystemUiVisibility();
            if (dark) {
                window.getDecorView().setSystemUiVisibility(oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏透明且黑色字体
            } else {
                // Clearing dark mode also adds LAYOUT_STABLE, which the dark branch does not set.
                window.getDecorView().setSystemUiVisibility((oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//清除黑色字体
            }
            return;
        } else if (isMiui()) {
            setMiuiStatusBarDark(activity, dark);
        } else if (isMeizu()) {
            setMeizuStatusBarDark(activity, dark);
        }
    }

    /**
     * 启动非activity的Context的Activity
     *
     * @param context
     * @param intent
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the flag
        // is added to the caller's own Intent object, and any exception from startActivity reaches
        // the caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 以startActivityForResult启动Activity
     *
     * @param context
     * @param intent
     * @param requestCode
     */
    public static void startActivityWithResult(Activity context, Intent intent, int requestCode) {
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * 根据用户QQ号打开临时会话
     *
     * @param context 上下文
     * @param qq      QQ
     */
    public static void openQqChat(Context context, String qq) {
        try {
            // The QQ number is concatenated into the URI unescaped; if no app handles it,
            // startActivitySafely throws and the catch shows a toast.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com";
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            UiUtil.showToast("未安装手机QQ");
        }
    }

    /**
     * 正确启动服务
     * 8.0以上要用startForegroundService()方法
     *
     * @param context           上下文
     * @param intent            意图
     * @param foregroundService true:8.0以上要用startForegroundService()方法
     */
    public static void startServiceCompat(Context context, Intent intent, boolean foregroundService) {
        // Non-foreground requests always use startService; foreground ones use
        // startForegroundService from Android O on and fall back to startService before it.
        if (!foregroundService) {
            context.startService(intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // Assumes the connectivity service is present; a null active network means no connection
        // and gives false.
        ConnectivityManager cm
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * @return {@link SygApp} 获取AndroidId
     */
    public static String getAndroidId() {

        // Queries the key named by Settings.Secure.ANDROID_ID through Settings.System with the
        // application instance's resolver, so callers need no Context.
        return Settings.System.getString(SygApp.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    /**
     * @return 对apk的sourceDir md5
     */
    public static String getSourceDirHash(Context context) {
        // Hashes the installed APK file found at the application's sourceDir through
        // StrUtil.md5OfFile.
        return StrUtil.md5OfFile(context.getApplicationInfo().sourceDir);
    }

    /**
     * @return 获取应用签名md5值
     */
    public static String getSignatureMd5() {
        String results = "";
        Context context = SygApp.getInstance();
        PackageManager manager = context.getPackageManager();
        try {
            // Only the first signature of the app's own package is hashed; if the package lookup
            // fails the result stays the empty string.
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = packageInfo.signatures[0];
            results = MD5Util.md5(sig.toByteArray(), true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return results;

    }

    /**
     * @param context 上下文
     * @return 获取应用版本号(从AndroidManifest中)
     */
    public static int getVersionCode(Context context) {
        // A null context falls back to the application instance; any lookup failure returns 0
        // rather than throwing.
        if (context == null) {
            context = SygApp.getInstance();
        }
        try {
            return context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * @return 获取应用版本名字符串
     */
    public static String getVersionName(Context context) {
        // Same fallback as getVersionCode, but failure returns the empty string.
        if (context == null) {
            context = SygApp.getInstance();
        }
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * @return 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return 获取IMEI
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {

        // getDeviceId needs the phone-state permission; a SecurityException or a missing telephony
        // service yields the empty string.
        TelephonyManager tm = (TelephonyManager) SygApp.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                return tm.getDeviceId();
            } catch (SecurityException ignored) {

            }
        }
        return "";
    }

    public static String getReserved(Context context) {
        return "";
    }


    /**
     * @return 获取miui版本号
     */
    public static int getMiuiVersionCode() {
        try {
            // Same reflective lookup as isMiui, but returns the raw version code, 0 when the
            // property is absent or reflection fails.
            Class clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getIntImethod = clzSystemProperties.getDeclaredMethod("getInt", String.class, int.class);
            Object result = getIntImethod.invoke(null, "ro.miui.ui.version.code", 0);
            return (Integer) result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @return 获取安卓系统版本
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        try {
            // Returns the package name as reported by PackageInfo, or the empty string if the
            // lookup throws.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * @param context
     * @return 设备类型。可能的内容有：手机，平板
     */
    public static String getDeviceType(Context context) {
        // Computed once from the first context passed; later calls return the cached label even if
        // another context or configuration would give a different answer.
        if (deviceType == null) {
            deviceType = isTablet(context) ? "平板" : "手机";
        }
        return deviceType;
    }

    /**
     * 使用系统默认的证书校验
     */
    public static void trustAllCertificates() {
        try {
            // Null key and trust managers make SSLContext use the platform defaults; the result
            // becomes the process-wide default factory for HttpsURLConnection, and on failure the
            // previous default remains.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
            //ignored
        }
    }

    /**
     * Each isSupport method from here through isSupportVibrate returns true with no device check.
     */
    public static boolean isSupportDarkMode() {
        return true;
    }

    public static boolean isSupportFullScreen() {
        return true;
    }

    public static boolean isSupportCutout() {
        return true;
    }

    public static boolean isSupportBlur() {
        return true;
    }

    public static boolean isSupportPip() {
        return true;
    }

    public static boolean isSupportShare() {
        return true;
    }

    public static boolean isSupportLogin() {
        return true;
    }

    public static boolean isSupportPay() {
        return true;
    }

    public static boolean isSupportNotify() {
        return true;
    }

    public static boolean isSupportRotate() {
        return true;
    }

    public static boolean isSupportVibrate() {
        return true;
    }

    /**
     * 裁剪图片
     *
     * @param uri         需要裁剪的文件的uri
     * @param requestCode requestCode
     */
    public static void cropImage(Activity activity, Uri uri, int requestCode) {
        // Aspect 300:300 is a 1:1 ratio and the output size is 300 by 300; the crop result arrives
        // in the activity under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 300);
        intent.putExtra("aspectY", 300);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * An instance method, so callers need an OsUtil object; a missing PowerManager gives false,
     * and the package name comes from getPackageName, which may be empty on failure.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName(context));
        }
        return isIgnoring;
    }

}
