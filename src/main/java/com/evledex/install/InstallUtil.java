/*
 * Tracks APK installs that the app starts itself and reacts when one completes. installPackage
 * finds a finished download and asks the foreground activity for install permission. If permission
 * is granted, installApk records the package as pending and opens the system installer.
 * onPackageInstalled acts only on pending names: it drops the name, notifies the listeners,
 * removes the download record, may delete the APK and marks the task installed. All state sits in
 * static fields, and the lists are created on first use.
 */
package com.evledex.install;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evledex.SygApp;
import com.evledex.download.DownloadInfo;
import com.evledex.download.DownloadManager;
import com.evledex.util.ActivityLife;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.FileUtil;
import com.evledex.util.PreferUtil;
import com.evledex.util.ThreadUtil;
import com.evledex.util.permission.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class InstallUtil {

    /**
     * Created lazily in installPackage and bound to the activity in the foreground at that moment;
     * it is released and nulled after every permission answer.
     */
    public static PermissionUtil permissionUtil;

    public static PermissionUtil getPermissionUtil() {
        return permissionUtil;
    }

    /**
     * Null until the first addInstallListener and again after clearInstallState; every reader
     * checks for null first.
     */
    public static List<InstallCallback> installListeners;

    /**
     * Non-null only between registration and unregistration, which makes a repeated
     * registerInstallReceiver a no-op.
     */
    public static InstalledReceiver installedReceiver;

    /**
     * Duplicates are not filtered, so a callback added twice is notified twice per install.
     */
    public static void addInstallListener(InstallCallback callback) {
        if (installListeners == null) {
            installListeners = new ArrayList<>();
        }
        installListeners.add(callback);
    }

    /**
     * 如果未安装，返回-1
     */
    public static int getVersionCode(Context context, String pkgName) {
        // A lookup that throws NameNotFoundException means the package is not installed and gives
        // -1; otherwise the int versionCode is returned.
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Names handed to the installer and not yet reported as installed. installApk keeps each name
     * at most once, so a single install event clears it.
     */
    public static List<String> pendingPackages;

    public static void installApk(File file, String packageName) {
        Context context = SygApp.getInstance();
        if (pendingPackages == null) {
            pendingPackages = new ArrayList<>();
        }
        boolean alreadyInPendingList = false;
        for (String packageInPending : pendingPackages) {
            if (packageName.equals(packageInPending)) {
                alreadyInPendingList = true;
                break;
            }
        }
        if (!alreadyInPendingList) {
            pendingPackages.add(packageName);
        }

        // ACTION_VIEW with the APK MIME type opens the system installer; NEW_TASK is required
        // because the context is the application, not an activity.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(PermissionUtil.getUriForFile(context, install, file), "application/vnd.android.package-archive");
        // From Android N, file access is shared through URI grants, so without these flags the
        // installer could not open the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        context.startActivity(install);
    }

    /**
     * The install is skipped silently when no cached download has this key, or when the foreground
     * activity is missing, finishing or not an AppCompatActivity.
     */
    public static void installPackage(final String taskKey) {
        final DownloadInfo info = DownloadCacheUtil.findByTaskKey(taskKey);
        if (info == null) {
            return;
        }
        Activity foregroundActivity = ActivityLife.getForegroundActivity();
        if (foregroundActivity != null && !foregroundActivity.isFinishing() && foregroundActivity instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) foregroundActivity;
            // An instance left from a request that is still awaiting its answer is reused.
            if (permissionUtil == null) {
                PermissionUtil.Builder builder = new PermissionUtil.Builder();
                builder.activity = activity;
                permissionUtil = builder.build();
            }
            permissionUtil.requestInstallPermission(new PermissionUtil.InstallPermissionCallback() {
                @Override
                public void canInstallApp(boolean allow) {
                    if (allow) {
                        // The APK path comes from the download's unique stamp, the same value that
                        // names the file deleted in onPackageInstalled.
                        installApk(new File(DownloadManager.getInstance().getApkPath(info.getPkgUniqueStamp())), info.getPackageName());
                    }
                    // Released whether or not permission was granted, after installApk has already
                    // started the installer; the next install builds a new one.
                    permissionUtil.release();
                    permissionUtil = null;
                }
            });
        }
    }

    /**
     * Returns early unless the name is pending, so packages installed by other means trigger no
     * listeners and no cleanup.
     */
    public static void onPackageInstalled(String packageName) {
        if (pendingPackages == null) {
            return;
        }
        boolean installedPackageFromPendingList = false;
        // Removing through the iterator avoids a ConcurrentModificationException; only the first
        // match is removed.
        for (ListIterator<String> iterator = pendingPackages.listIterator(); iterator.hasNext(); ) {
            if (packageName.equals(iterator.next())) {
                installedPackageFromPendingList = true;
                iterator.remove();
                break;
            }
        }

        if (!installedPackageFromPendingList) {
            return;
        }
        if (installListeners != null) {
            // Callbacks run on the caller's thread. The loop walks a copy, so a listener added or
            // removed inside a callback takes effect from the next install.
            for (InstallCallback callback : new ArrayList<>(installListeners)) {
                callback.onInstallSuccess(packageName);
            }
        }
        //移除下载数据
        DownloadInfo d = DownloadCacheUtil.findByPackageName(packageName);
        // The record is dropped from the cache before deletion is queued; the Runnable still uses
        // d, which was captured earlier.
        if (d != null) {
            String taskKey = d.getTaskKey();
            DownloadCacheUtil.removeTask(taskKey);
            if (isAutoDeletePackageAfterInstall()) {
                ThreadUtil.execute2(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.deleteFile(DownloadManager.getInstance().getDownloadDir(),
                                DownloadManager.getInstance().withApkSuffix(d.getPkgUniqueStamp()));
                    }
                });
            }
            DownloadCacheUtil.markInstalled(taskKey);
        }
    }

    /**
     * Null or empty names give false. When getPackageInfo throws, a second probe asks for any
     * activity of that package that answers a package-restricted intent; any match still counts as
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // 查不到包信息时，再按包名查询能响应的Activity
        Intent probe = new Intent();
        probe.setPackage(pkgName);
        return context.getPackageManager().queryIntentActivities(probe, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Both preference getters default to true when their key was never written; each setter writes
     * the same key.
     */
    public static boolean isAutoDeletePackageAfterInstall() {
        return PreferUtil.getInstance().getBoolean("auto_delete_package_after_install", true);
    }

    public static void setAutoDeletePackageAfterInstall(boolean autoDelete) {
        PreferUtil.getInstance().putBoolean("auto_delete_package_after_install", autoDelete);
    }

    public static boolean isAutoInstall() {
        return PreferUtil.getInstance().getBoolean("auto_install", true);
    }

    public static void setAutoInstall(boolean auto) {
        PreferUtil.getInstance().putBoolean("auto_install", auto);
    }

    /**
     * @return 未安装返回-1，已安装版本不低于网页版本返回0，网页版本更新返回1
     */
    public static int compareVersion(Context context, String pkgName, long versionCodeInWeb, String versionNameInWeb) {
        // An empty name counts as not installed. Example: an installed code of 15 against a web
        // code of 20 gives 1; an installed 20 against a web 20 or 18 gives 0.
        if (TextUtils.isEmpty(pkgName)) {
            return -1;
        }
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (!installed) {
            return -1;
        }
        if (versionCode >= versionCodeInWeb) {
            return 0;
        }
        // An int code never reaches a web code above Integer.MAX_VALUE, so equal names decide
        // instead, e.g. web 3000000000 with "2.1" installed as "2.1" gives 0.
        if (versionCodeInWeb > Integer.MAX_VALUE && TextUtils.equals(versionName, versionNameInWeb)) {
            return 0;
        }
        return 1;
    }

    /**
     * Both lists are recreated on their next use; the receiver registration is left unchanged.
     */
    public static void clearInstallState() {
        installListeners = null;
        pendingPackages = null;
    }

    /**
     * Does nothing if the package is not installed or has no launch intent.
     */
    public static void launchApp(String packageName) {
        Context context = SygApp.getInstance();
        if (InstallUtil.isPackageInstalled(context, packageName)) {
            PackageManager pckMan = context.getPackageManager();
            Intent intent = pckMan.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The package data scheme is needed because these broadcasts carry a package URI; without it
     * the filter would match nothing.
     */
    public static void registerInstallReceiver(Context context) {
        if (installedReceiver != null) {
            return;
        }
        installedReceiver = new InstalledReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        context.registerReceiver(installedReceiver, filter);
    }

    public static void removeInstallListener(InstallCallback callback) {
        if (installListeners == null) {
            return;
        }
        installListeners.remove(callback);
    }

    /**
     * The field is cleared on both paths, so a later registerInstallReceiver can register again.
     */
    public static void unregisterInstallReceiver(Context context) {
        try {
            if (installedReceiver != null) {
                context.unregisterReceiver(installedReceiver);
                installedReceiver = null;
            }
        } catch (Exception ignored) {
            //接收器未注册时注销会抛异常
            installedReceiver = null;
        }
    }
}
