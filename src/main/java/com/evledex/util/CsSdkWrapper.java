/*
 * Binds the customer-service SDK (CsSdk) to one Activity and to the user's login state, through a
 * lazily created singleton. init tears down any earlier session, stores the activity, subscribes
 * to EventBus and starts the SDK if the user is logged in. After that, login events start it and
 * logout events destroy it. initSdk builds role info from the account and channel, calls
 * CsSdk.init, and clears its busy flag in either callback. release unsubscribes, destroys the SDK
 * and drops the activity, so init must run again before further use.
 */
package com.evledex.util;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.evledex.datas.AccountManager;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.LogoutEvent;

import io.fennemex.oversea.customer.CsSdk;
import io.fennemex.oversea.customer.InitListener;
import io.fennemex.oversea.customer.SupportedLanguageCompat;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class CsSdkWrapper {
    public static final String TAG = "CsSdkWrapper";

    public Activity activity;
    public static final String SDK_APP_ID = "YOUR_CS_SDK_APP_ID";
    /**
     * True from the start of CsSdk.init until one of its callbacks runs, which blocks overlapping
     * init calls. It is volatile so the callback's write is seen by whichever thread reads it
     * next.
     */
    public volatile boolean initializing;
    /**
     * Set when init starts, not when it succeeds. A failed init therefore still counts as inited
     * until destroySdk resets it.
     */
    public boolean sdkInited;

    public interface CsSdkStateListener {
        boolean hasCsSdkInitedWithMe();

        void initCsSdk(@NonNull Activity activity);
    }

    private CsSdkWrapper() {
    }

    /**
     * The nested holder class is loaded on the first getInstance call, so INSTANCE is created
     * lazily and exactly once under the JVM's class-initialization rules.
     */
    public static class Holder {
        public static final CsSdkWrapper INSTANCE = new CsSdkWrapper();

        private Holder() {
        }

        public static CsSdkWrapper get() {
            return INSTANCE;
        }
    }

    public static CsSdkWrapper getInstance() {
        return Holder.get();
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        // Also resets both flags, so a later initSdk is not blocked by state left from the earlier
        // activity.
        destroySdk();
        activity = null;
    }

    public void destroySdk() {
        LOG.logDebug(TAG, "destroySdk");
        CsSdk.destroy();
        initializing = false;
        sdkInited = false;
    }

    public boolean dispatchKeyEvent(@Nullable KeyEvent keyEvent) {
        return CsSdk.dispatchKeyEvent(keyEvent);
    }

    public void ensureFirstInitSdk() {
        // Starts the SDK only for a logged-in user and only if no init has been started since the
        // last destroy.
        if (!AccountManager.isLoggedIn(activity)) return;
        if (sdkInited) return;
        LOG.logError(TAG, "ensureFirstInitSdk");
        initSdk();
    }

    public void init(Activity activity) {
        // Releasing first tears down any session tied to a previous activity. Because release
        // unregisters, the registration below runs again on every init.
        release();
        LOG.logDebug(TAG, "init");
        this.activity = activity;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ensureFirstInitSdk();
    }

    public void initSdk() {
        if (!AccountManager.isLoggedIn(activity)) {
            LOG.logError(TAG, "initSdk but not login");
            return;
        }
        if (initializing) return;
        initializing = true;
        // Set together with initializing. Only a logout or release clears it, so a later
        // ensureFirstInitSdk will not start the SDK again after a failed init.
        sdkInited = true;

        // May be an empty string if no device id is cached yet, because getDeviceId2 only starts
        // an asynchronous lookup.
        String clientId = DeviceInfo.getDeviceId2(activity);
        String account = AccountManager.getLoginAccount();
        // The login account fills both the account id and the role id, the user key becomes the
        // role name, and the app channel becomes the server id.
        HashMap<String, String> roleInfo = new HashMap<>();
        roleInfo.put("KEY_SERVER_ID", Util.getChannel(activity));
        roleInfo.put("KEY_ACCOUNT_ID", account);
        roleInfo.put("KEY_ROLE_NAME", AccountManager.getUserKey());
        roleInfo.put("KEY_ROLE_ID", account);

        if (LOG.debug) {
            LOG.logDebug(TAG, "initSdk, roleInfo=" + roleInfo);
        }
        String versionName = OsUtil.getVersionName(activity);
        // The SDK language is always the zh entry, whatever the device locale.
        CsSdk.init(activity, SDK_APP_ID, clientId, SupportedLanguageCompat.zh.getName(),
                roleInfo, versionName, new InitListener() {
                    @Override
                    public void onSuccess() {
                        LOG.logDebug(TAG, "initSdk success");
                        initializing = false;
                        // The notch height and the orientation flag are applied only after a
                        // successful init.
                        CsSdk.setBangsHeight(ScreenUtil.getBangsHeight(activity));
                        CsSdk.setShowOrientation(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LOG.logError(TAG, "init fail: " + msg);
                        // Only initializing is cleared here, so the onLoginEvent path, which
                        // checks just that flag, can retry.
                        initializing = false;
                    }
                });
    }

    public void openSdk(String gameCode, String reg_time) {
        // A false return from CsSdk.open is only logged; callers get no result.
        if (!CsSdk.open(gameCode, reg_time)) {
            LOG.logError(TAG, "sdk open failed");
        }
    }

    /**
     * EventBus delivers these on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        initSdk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        destroySdk();
    }

}
