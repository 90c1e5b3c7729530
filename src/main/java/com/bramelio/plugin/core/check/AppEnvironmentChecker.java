/*
 * Detects which payment channels and host features the running app supports. checkPaySupport
 * probes each channel's SDK by loading a class by name. It records every absent channel as
 * unsupported in the shared MessageCache, then answers for the one transaction type it was asked
 * about. hasRequiredPermissions compares the app's declared permissions with the list the
 * constructor fills. The other helpers ask PackageManager about installed packages, and
 * getInstance returns the instance held by EnvironmentCheckerHolder.
 */
package com.bramelio.plugin.core.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.log.LogUtils;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.utils.StringUtils;

import checker.EnvironmentCheckerHolder;
import app.holder.message.MessageCacheHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppEnvironmentChecker {

    /**
     * Filled by the constructor with three permission names. hasRequiredPermissions returns true
     * only when the app declares every entry, so adding entries to this public list raises what is
     * required.
     */
    public ArrayList requiredPermissions = null;
    public ArrayList extraList = new ArrayList();

    // 单例模式
    public static AppEnvironmentChecker getInstance() {
        // The constructor is public, so instances other than the held one can also be created.
        return EnvironmentCheckerHolder.get();
    }

    public AppEnvironmentChecker() {

        // 必须的权限
        requiredPermissions = new ArrayList();
        // hasRequiredPermissions matches these names case-insensitively, so their letter case does
        // not affect the result.
        requiredPermissions.add("android.permission.INTERNET");
        requiredPermissions.add("android.permission.ACCESS_NETWORK_STATE");
        requiredPermissions.add("android.permission.ACCESS_WIFI_STATE");

    }


    /**
     * <p>Title : checkPaySupport</p> <p>Description : 检测运行环境支持能力</p>
     *
     * @param activity 交易类型
     * @return true:该环境支持插件支付能力            false:不支持
     */
    public static boolean checkPaySupport(String activity) {
        // 检测集成基本环境
        MessageCache cache = MessageCacheHolder.getCache();
        // Starts true and becomes false only when the SDK for the requested type is missing.
        boolean basicsupport = true;
        // An empty activity means no specific type was requested. The probes below still run and
        // update the cache, but the method then returns true.
        boolean activiySupport = StringUtils.isEmpty(activity);
        // The cache is only ever set to false here, never to true, so a present SDK leaves the
        // cached flag as it was. Example: if activity equals TRANS_TYPE.UPMP.value and only the
        // UPMP class is missing, basicsupport becomes false and the method returns false. If
        // another channel's class is missing instead, the method still returns true.
        if (!isAlipaySdkPresent()) {
            cache.setAlipaySupported(false);
            if (StringUtils.isEqual(TRANS_TYPE.ALIPAY.value, activity)) {
                basicsupport = false;
            }
        }
        if (!isBaiduPaySdkPresent()) {
            cache.setBaiduPaySupported(false);
            if (StringUtils.isEqual(TRANS_TYPE.BAIDU_PAY.value, activity)) {
                basicsupport = false;
            }
        }
        if (!isQqWapPaySdkPresent()) {
            cache.setQqPaySupported(false);
            if (StringUtils.isEqual(TRANS_TYPE.QQ_PAY.value, activity)) {
                basicsupport = false;
            }
        }
        if (!isUnionPaySdkPresent()) {
            cache.setUnionPaySupported(false);
            if (StringUtils.isEqual(TRANS_TYPE.UPMP.value, activity)) {
                basicsupport = false;
            }
        }
        // This check comes after all probes so the cache is updated even when no type was
        // requested.
        if (activiySupport) {
            return true;
        }
        return basicsupport;
    }

    public static boolean isAlipaySdkPresent() {

        try {
            // Presence on the classpath is the only test; no version or capability of the SDK is
            // checked.
            Class.forName("com.alipay.sdk.app.PayTask");

            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度钱包支付
     */
    public static boolean isBaiduPaySdkPresent() {
        try {
            Class.forName("com.baidu.paysdk.api.BaiduPay");

            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * QQWpa支付
     */
    public static boolean isQqWapPaySdkPresent() {

        try {
            // Unlike the other probes, this one looks for a class in this plugin's own package
            // rather than in an external SDK.
            Class.forName("com.bramelio.plugin.inner_plugin.qqwp.activity.QQWapPayActivity");

            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }

    }

    /**
     * The try ends without returning, so true is returned after the block when the class loads.
     */
    public static boolean isUnionPaySdkPresent() {
        try {
            Class.forName("com.unionpay.UPPayAssistEx");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean isQqInstalled(Context context) {
        // Fetches every installed package and compares each name case-insensitively with a fixed
        // package name, stopping at the first match.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                LogUtils.logInfo("已安装QQ客户端");
                return true;
            }
        }
        return false;
    }

    /**
     * For each required permission, scans requestedPermissions and counts at most one match (the
     * break). True requires the count to equal the list size. Example: an app declaring only
     * INTERNET and ACCESS_NETWORK_STATE gives 2 against 3, so false. When the app declares no
     * permissions, requestedPermissions is null, the loop throws, and the catch returns false.
     */
    public final boolean hasRequiredPermissions(Context context) {

        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] requiredList = packageInfo.requestedPermissions;
            Iterator sdkListIterator = requiredPermissions.iterator();
            int count = 0;
            while (sdkListIterator.hasNext()) {
                String sdkPermition = (String) sdkListIterator.next();
                for (String currentList : requiredList) {
                    if (currentList.equalsIgnoreCase(sdkPermition)) {
                        count++;
                        break;
                    }
                }
            }

            return count == requiredPermissions.size();
        } catch (Exception e) {
            // Any failure is logged and reported as missing permissions.
            LogUtils.d(e.getMessage());
            return false;
        }

    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // A missing package throws NameNotFoundException and is handled by the catch below.
            // The signature data this flag requests is not used here.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

}
