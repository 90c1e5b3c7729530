/*
 * Holds process-wide static flags and caches that other code fills in, plus accessors for values
 * kept in PreferUtil. Several getters read the stored CommonInitTO object, so they return null
 * until that object has been saved.
 */
package com.evledex.util;

import android.content.Context;
import android.text.TextUtils;

import com.evledex.BuildConfig;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.datas.AppConstants;
import com.evledex.tos.BuyConfig;
import com.evledex.tos.box.CommonInitTO;

/**
 * 应用设置：本次启动的开关（静态字段，由 common/init 填充）和存在 PreferUtil 里的持久值。
 */
public class AppSetting {
    private static final String GRAY_PAGES_KEY = "gray_pages";

    /**
     * Copied from the build config when the class loads and fixed for the running build.
     */
    public static final int versionCode = BuildConfig.VERSION_CODE;
    /** 平台币实名开关（common/init 的 platCurrencyRealNameSwitch == 1） */
    public static boolean userGuideShown;
    /** 买量配置，common/init 的 mailiangConfig */
    public static BuyConfig buyConfig;
    /** 渠道号与买量配置的 channelId 一致时为 true */
    public static boolean accountChangedFlag;
    public static String oaidCache;
    public static String cachedRefreshToken;

    /**
     * Updates only the in-memory static copy; nothing is written to preferences, so the value is
     * gone once the process ends.
     */
    public static void setRefreshToken(String token) {
        cachedRefreshToken = token;
    }

    /**
     * 上次成功登录的手机号，没有为 ""。
     */
    public static String getLoginPhone() {
        return PreferUtil.getInstance().getString(AppConstants.LOGIN_PHONE_KEY, "");
    }

    public static void setLoginPhone(String phone) {
        // A null phone is stored as "", the same value getLoginPhone returns when nothing was ever
        // saved.
        PreferUtil.getInstance().putString(AppConstants.LOGIN_PHONE_KEY, phone == null ? "" : phone);
    }

    /**
     * 只在第一次调用时返回 true。
     */
    public static boolean checkFirstOpen() {
        // The flag defaults to true when the key is absent and is set to false during that first
        // call, so every later call returns false.
        boolean first = PreferUtil.getInstance().getBoolean(AppConstants.FIRST_OPEN_KEY, true);
        if (first) PreferUtil.getInstance().putBoolean(AppConstants.FIRST_OPEN_KEY, false);
        return first;
    }

    private static CommonInitTO initData() {
        return PreferUtil.getInstance().getObjectByClass(CommonInitTO.class);
    }

    /**
     * 省钱卡页面地址（缓存的 common/init），没有为 null。
     */
    public static String getConfigUrl(Context context) {
        CommonInitTO data = initData();
        return data == null ? null : data.getSaveMoneyCardUrl();
    }

    /**
     * 省钱卡入口的开关：有地址才显示入口。
     */
    public static String getShareTitle(Context context) {
        // Delegates to getConfigUrl, so it yields the same saved-money-card address, or null when
        // no init data is stored.
        return getConfigUrl(context);
    }

    /**
     * 会员站地址（common/init 的 vipWebsideUrl），没有为 null。
     */
    public static String getShareDesc(Context context) {
        CommonInitTO data = initData();
        return data == null ? null : data.getVipWebsiteUrl();
    }

    /**
     * 分享落地页，带本包渠道号。
     */
    public static String buildShareUrl(Context context) {
        return "https://www.appsite.example/download.html?channel=" + Util.getChannel(context);
    }

    /**
     * grayPages 是逗号分隔的页面类名（如 "MainActivity,HomeFragment"），"all" 表示全部置灰。
     */
    public static void setGrayPages(Context context, String pages) {
        PreferUtil.getInstance().putString(GRAY_PAGES_KEY, pages);
    }

    public static boolean isGrayPage(Context context, String pageName) {
        String pages = PreferUtil.getInstance().getString(GRAY_PAGES_KEY, "");
        if (TextUtils.isEmpty(pages)) return false;
        // Entries are trimmed before comparing; "all" matches in any letter case, page names only
        // exactly. Example: stored " HomeFragment ,x" matches "HomeFragment" but not
        // "homefragment".
        for (String p : pages.split(",")) {
            p = p.trim();
            if (p.equalsIgnoreCase("all") || p.equals(pageName)) return true;
        }
        return false;
    }

    /**
     * 登录结果与当前账号不是同一个 uid 时为 true；任一方为空时为 false。
     */
    public static boolean isAccountChanged(UserTO after) {
        UserTO current = AccountManager.getCurrentUser();
        // TextUtils.equals treats two null uids as equal, so two users who both lack a uid are not
        // reported as changed.
        return after != null && current != null && !TextUtils.equals(after.getUid(), current.getUid());
    }
}
