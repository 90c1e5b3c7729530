/*
 * Keeps an anti-addiction SDK session in step with the app login, reports the user's real-name
 * status, and runs the real-name submission behind IDCardActivity. attach must come first: it
 * stores the MainActivity used by every SDK call and registers on EventBus, so LoginEvent starts
 * the SDK session and LogoutEvent ends it. Results reach the rest of the app as
 * RealNameVerifyStatusEvent posts rather than return values, because the SDK answers
 * asynchronously.
 */
package com.evledex.util;

import android.app.Activity;
import android.view.View;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.LoginCallback;
import com.dorrevik.antiaddiction.RealNameInfo;
import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.net.ApiEntity;
import com.dorrevik.antiaddiction.net.ApiHelper;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.google.gson.reflect.TypeToken;
import com.evledex.SygApp;
import com.evledex.datas.AccountManager;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.LogoutEvent;
import com.evledex.uis.activities.IDCardActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.dialog.CommonDialog;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameVerifyManager {

    private static final String TAG = "RealNameMgr";
    /**
     * Compared with the SDK's identity status values in submitRealName and checkRealNameVerified;
     * STATUS_FAILED is posted when a successful submission returns any value other than adult or
     * minor.
     */
    public static final int STATUS_ADULT = 1;
    public static final int STATUS_MINOR = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_UNKNOWN = 0;
    private Activity activity;
    /**
     * Set while an SDK login is pending so repeated initSdk calls return early; cleared by the
     * login callback or releaseSdk.
     */
    private volatile boolean sdkInitializing;
    /**
     * Set as soon as initSdk starts, not when it finishes, so ensureFirstInitSdk starts at most
     * one login until releaseSdk clears it.
     */
    private boolean sdkInitialized;

    public static RealNameVerifyManager getInstance() {
        return RealNameVerifyManager.Holder.getInstance();
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        releaseSdk();
        activity = null;
    }

    private void releaseSdk() {
        LOG.logDebug(TAG, "destroySdk");
        // Logs the SDK out if it has an instance, then resets both flags so the next login or
        // attach can start a new session.
        if (null != AntiAddictionSdk.instance)
            AntiAddictionSdk.instance.logout();
        sdkInitializing = false;
        sdkInitialized = false;
    }

    private void postStatusEvent(int status) {
        EventBus.getDefault().post(new RealNameVerifyStatusEvent(status));
    }

    private void ensureFirstInitSdk() {
        if (AccountManager.isLoggedIn(activity) && !sdkInitialized) {
            LOG.logError(TAG, "ensureFirstInitSdk");
            initSdk();
        }
    }

    /**
     * With no SDK instance it starts a login and returns STATUS_UNKNOWN at once; the real status
     * arrives later as an event.
     */
    public int getVerifyStatus() {
        if (!AccountManager.isLoggedIn(activity))
            return STATUS_UNKNOWN;
        if (null == AntiAddictionSdk.instance) {
            LOG.logError(TAG, "getVerifyStatus but sdk not init");
            initSdk();
            return STATUS_UNKNOWN;
        }
        return AntiAddictionSdk.instance.getIdentityStatus();
    }

    public void attach(MainActivity mainActivity) {
        this.activity = mainActivity;
        // The check keeps a repeated attach from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ensureFirstInitSdk();
    }

    private void initSdk() {
        if (sdkInitializing)
            return;
        sdkInitializing = true;
        sdkInitialized = true;
        LOG.logDebug(TAG, "initSdk");
        String channel = Util.getChannel(activity);
        String phone = AccountManager.getLoginAccount();
        // All completion handling lives in onError: it clears sdkInitializing and posts a status
        // event.
        AntiAddictionSdk.login(activity, "9", "2", channel, "",
                phone, "0", null, new LoginCallback() {
                    @Override
                    public void onError(int error, String reason) {
                        sdkInitializing = false;
                        int status = STATUS_UNKNOWN;
                        // For code 199 the status stays STATUS_UNKNOWN without asking the SDK; any
                        // other code reads the SDK's identity status.
                        if (error != 199)
                            status = AntiAddictionSdk.instance.getIdentityStatus();
                        LOG.logDebug(TAG, "initSdk " + error + ", " + reason + ", status=" + status);
                        postStatusEvent(status);
                    }
                });
    }

    public void requestVerify() {
        if (!AccountManager.isLoggedIn(SygApp.getInstance())) {
            LOG.logError(TAG, "requestVerify but not login");
            return;
        }
        if (null == AntiAddictionSdk.instance) {
            LOG.logError(TAG, "requestVerify but sdk not init");
            postStatusEvent(STATUS_UNKNOWN);
            return;
        }
        // Opens the ID card form, then installs submitRealName as its static verifier, so the
        // form's submission comes back here.
        IntentHelper.startIdCard(activity, false, 0);
        IDCardActivity.setVerifier(this::submitRealName);
    }

    private void submitRealName(String name, String cardNo, IDCardActivity.VerifyCallback callback) {
        RealNameInfo info = new RealNameInfo();
        info.name = name;
        info.idNumber = cardNo;
        info.phone = "0";
        Type at = new TypeToken<BaseTO<SubmitRealNameTO>>() {
        }.getType();
        ApiEntity entity = ApiHelper.buildSubmitRealRequest(activity, info);
        HttpHelper.getInstance().post(entity.url, ApiHelper.getPlatformParams(),
                entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<SubmitRealNameTO>>(at) {
                    @Override
                    public void onParsed(final BaseTO<SubmitRealNameTO> result) {
                        if (null == result) {
                            callback.onResult(199, "提交失败，请重试", false);
                            return;
                        }
                        LOG.logDebug(TAG, "requestVerify: " + result.getStatusCode() + ", " + result.getMessage());
                        if (result.getStatusCode() == 425) //未成年
                        {
                            // A 425 code is reported as STATUS_MINOR and as a success to the form.
                            postStatusEvent(STATUS_MINOR);
                            callback.onResult(200, "", true);
                            return;
                        }
                        if (result.getStatusCode() == 200 && null != result.getData()) {
                            // Starts another SDK login, which is skipped if one is still pending;
                            // the posted status comes from the response, so 1 posts STATUS_ADULT
                            // and 0 posts STATUS_FAILED.
                            initSdk();
                            int status = result.getData().getIdentityStatus();
                            if (status == STATUS_ADULT || status == STATUS_MINOR)
                                postStatusEvent(status);
                            else
                                postStatusEvent(STATUS_FAILED);
                            callback.onResult(200, "", true);

                        } else
                            callback.onResult(199, result.getMessage() + "", false);
                    }

                    // A network failure only shows a toast; the form's callback is not called.
                    @Override
                    public void onFailure(int e, String s) {
                        UiUtil.showToast("网络错误,请重试");
                    }
                });
    }

    /**
     * Delivered on the main thread; a login restarts the SDK session and a logout tears it down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        initSdk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        releaseSdk();
    }

    /**
     * The nested holder defers building the singleton until the first getInstance call, with the
     * JVM initializing the holder class once.
     */
    private static class Holder {
        private static final RealNameVerifyManager INSTANCE = new RealNameVerifyManager();

        public static RealNameVerifyManager getInstance() {
            return INSTANCE;
        }
    }

    public static class RealNameVerifyStatusEvent {
        public final int status;

        private RealNameVerifyStatusEvent(int status) {
            this.status = status;
        }
    }

    public static boolean checkRealNameVerified(Activity activity, boolean showDialog) {
        // Before the user guide has been shown every check passes.
        if (!AppSetting.userGuideShown)
            return true;
        int status = Holder.getInstance().getVerifyStatus();
        // STATUS_UNKNOWN, including the case where getVerifyStatus has just started the SDK,
        // counts as not verified.
        boolean verified = status == RealNameVerifyManager.STATUS_MINOR || status == RealNameVerifyManager.STATUS_ADULT;
        if (!verified && showDialog) {
            new CommonDialog(activity, "请先完成实名认证再进行操作!",
                    "提示", "暂不认证", "前往认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's listener starts verification through requestVerify.
                    Holder.getInstance().requestVerify();
                }
            }).show();
        }
        return verified;
    }
}
