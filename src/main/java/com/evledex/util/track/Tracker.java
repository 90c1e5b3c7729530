/*
 * Static fan-out point for analytics: each call is forwarded in turn to every registered action
 * tracker or user tracker. init resets all shared state and registers the one built-in action
 * tracker. loadConfig then reads AppSetting.buyConfig to set accessMode, add a platform user
 * tracker, and fill the set of activate types. Call init before loadConfig, because init clears
 * whatever loadConfig added. The lists and the set are public static, so any caller may change
 * them directly.
 */
package com.evledex.util.track;

import android.app.Application;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.appsflyer.AppsFlyerLib;
import com.evledex.SygApp;
import com.evledex.tos.BuyConfig;
import com.evledex.util.AppSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * desc: 追踪实现类，通过该类统一调用各种跟踪实现类统计数据。
 */
public class Tracker {
    /**
     * Filled only by loadConfig, which appends without checking for duplicates, so calling
     * loadConfig twice without init registers the tracker twice.
     */
    public static final List<UserTracker> userTrackers = new CopyOnWriteArrayList<>();
    /**
     * After init this holds exactly one SygActionTracker; every *All method and
     * trackEvent/setUserId loop over it.
     */
    public static final List<ActionTracker> actionTrackers = new ArrayList<>();

    public static final String TYPE_PRIMARY = "1";
    public static final String TYPE_SECONDARY = "2";

    public static int accessMode;
    public static String appsFlyerUid;

    public static void pauseAll() {
        for (ActionTracker at : actionTrackers) {
            at.pause();
        }
    }

    public static void resumeAll() {
        for (ActionTracker at : actionTrackers) {
            at.resume();
        }
    }

    public static int getAccessMode() {
        return accessMode;
    }

    public static final String MODE_NONE = "0";
    public static final String MODE_PRIMARY = "1";
    public static final String MODE_SECONDARY = "2";
    public static final String MODE_TERTIARY = "3";
    public static final String MODE_FALLBACK = "0";
    public static final String KEY_FIRST_DOWNLOAD = "KEY_FIRST_DOWNLOAD";

    /**
     * Parsed from the config's comma-separated activate-type string; as a set, a value repeated in
     * that string is stored once.
     */
    public static final Set<Integer> activateTypes = new ArraySet<>();

    /**
     * Caches the AppsFlyer UID on first use; while the library returns null, every call queries it
     * again.
     */
    public static String getAppsFlyerUid() {
        if (appsFlyerUid == null) {
            appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(SygApp.getInstance());
        }
        return appsFlyerUid;
    }

    /**
     * Clears all three collections before adding the action tracker, so a second init discards
     * earlier registrations and activate types; sesStartTime is handed only to the new
     * SygActionTracker.
     */
    public static void init(Application app, long sesStartTime) {
        userTrackers.clear();
        actionTrackers.clear();
        activateTypes.clear();
        actionTrackers.add(new SygActionTracker(sesStartTime));
    }

    public static void setForeground(boolean isForeground) {
        for (ActionTracker at : actionTrackers) {
            at.setForeground(isForeground);
        }
    }

    public static void flushAll() {
        for (ActionTracker at : actionTrackers) {
            at.flush();
        }
    }

    /**
     * avatarUrl is passed as the third argument of trackRegister, which that interface names
     * mediaSource.
     */
    public static void trackUserInfo(String userId, String nickName, String avatarUrl) {
        for (UserTracker ut : userTrackers) {
            ut.trackRegister(userId, nickName, avatarUrl);
        }
    }

    public static void trackLogin(String userId) {
        for (UserTracker ut : userTrackers) {
            ut.setUser(userId);
        }
    }

    public static void trackEvent(String eventName, Map<String, Object> properties) {
        for (ActionTracker at : actionTrackers) {
            at.trackEvent(eventName, properties);
        }
    }

    public static void setUserId(String userId) {
        for (ActionTracker at : actionTrackers) {
            at.setUserId(userId);
        }
    }

    /**
     * Goes straight to the AppsFlyer SDK and bypasses the registered trackers.
     */
    public static void setCustomerUserId2(String uid) {
        AppsFlyerLib.getInstance().setCustomerUserId(uid);
    }

    /**
     * 是否激活类型需要上报
     */
    public static boolean isActivateType(int activateType) {
        return activateTypes.contains(activateType);
    }

    /**
     * 加载远程接口参数
     */
    public static void loadConfig() {
        // With no config loaded, nothing changes: accessMode keeps its previous value and no
        // tracker or type is added.
        BuyConfig config = AppSetting.buyConfig;
        if (config == null) return;
        accessMode = config.getAccessMode();
        //查询当前的方式是否有用户相关的跟踪器
        int platform = config.getLaunchPlatform();
        // The platform id and the freshly read accessMode together choose the user tracker; a null
        // result means this combination has none.
        UserTracker ut = TrackSdkManager.getInstance().getTracker(platform, accessMode);
        if (ut != null) {
            userTrackers.add(ut);
        }
        //加载需要激活的类型
        String activateTypeValues = config.getActivateType();
        if (!TextUtils.isEmpty(activateTypeValues)) {
            // Each piece is parsed on its own, so one bad entry does not stop the rest: "1,x,3"
            // yields {1, 3} after a stack trace for "x", and " 2" with a space also fails to parse
            // and is skipped.
            for (String value : activateTypeValues.split(",")) {
                try {
                    activateTypes.add(Integer.parseInt(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
