/*
 * Keeps the anti-addiction SDK's settings in static fields and tracks one active instance plus one
 * pending instance. login checks the required ids and builds a pending instance; its constructor
 * copies the ids into the statics and runs init, which sets up resources, the API helper and a
 * BusinessContext and then submits the real-name info. Whenever the wrapped login callback's
 * onError is called, the reply is posted to the main thread, the pending instance becomes the
 * current one, and the caller's callback runs. Later calls such as logout, status queries,
 * real-name commits and pay checks go through checkInitialized and fail while businessContext is
 * null.
 */
package com.dorrevik.antiaddiction;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.net.ApiHelper;
import com.dorrevik.antiaddiction.net.HttpExecutor;
import com.dorrevik.antiaddiction.state.BusinessContext;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.dorrevik.antiaddiction.util.LogUtil;
import com.dorrevik.antiaddiction.util.Resource;

/**
 * 防沉迷sdk
 */
public class AntiAddictionSdk {
    /**
     * 20 * 60 evaluates to 1200.
     */
    public final static int DEFAULT_TIMEOUT = 20 * 60;

    public static Context appContext;//应用程序contexts
    public StatusListener listener;//状态监听器
    public Activity activity;
    public LoginCallback callback;//使用者初始化回调
    /**
     * Set only when the wrapped login callback fires, so until then getInstance still returns the
     * earlier instance, or null.
     */
    public static AntiAddictionSdk instance;//实例
    /**
     * Holds the instance built by login until its first callback promotes it to instance.
     */
    public static AntiAddictionSdk pendingInstance;//待生效实例
    public static String appId;
    public static String extraId;//附加字段
    public static String businessId;
    public static String channel;//渠道商代码
    public static String uid;//用户id
    public static String token;//登录凭证
    //layout资源
    public static LayoutInflater layoutInflater;
    /**
     * Null until init runs and again after logout; checkInitialized treats null as "not ready".
     */
    public BusinessContext businessContext;
    public RealNameInfo realNameInfo;//实名认证信息

    /**
     * 设置application作用域的context，用于资源读取，如果不调用，默认使用activity
     *
     * @param context
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * 获取待生效的实例
     */
    public static AntiAddictionSdk getPendingInstance() {
        return pendingInstance;
    }

    /**
     * 设置待生效的实例
     */
    public static AntiAddictionSdk setPendingInstance(AntiAddictionSdk pendingInstance) {
        AntiAddictionSdk.pendingInstance = pendingInstance;
        return pendingInstance;
    }

    public static AntiAddictionSdk setInstance(AntiAddictionSdk instance) {
        AntiAddictionSdk.instance = instance;
        return instance;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getBusinessId() {
        return businessId;
    }

    public static String getExtraId() {
        return extraId;
    }

    public static String getChannel() {
        return channel;
    }

    public static AntiAddictionSdk getInstance() {
        return instance;
    }

    public static LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static String getUid() {
        return uid;
    }

    public static String getToken() {
        return token;
    }

    /**
     * The ids are static, so every new login overwrites them for any older instance as well. init
     * runs inside the constructor, so the BusinessContext starts before login has stored the new
     * object in pendingInstance.
     */
    private AntiAddictionSdk(
        Activity activity
        , String businessId
        , String appId
        , String extraId
        , String channel
        , String uid
        , String token
        , RealNameInfo realNameInfo
        , LoginCallback callback) {
        AntiAddictionSdk.appId = appId;
        AntiAddictionSdk.extraId = extraId;
        AntiAddictionSdk.businessId = businessId;
        AntiAddictionSdk.channel = channel;
        AntiAddictionSdk.uid = uid;
        AntiAddictionSdk.token = token;

        this.activity = activity;
        this.callback = callback;
        this.realNameInfo = realNameInfo;
        LogUtil.init(activity);
        init();
    }

    /**
     * 初始化
     *
     * @param activity 当前activity
     * @param callback 登录接口回调
     */
    public static void login(
        Activity activity
        , String businessId
        , String appId
        , String extraId
        , String channel
        , String uid
        , String token
        , RealNameInfo realNameInfo
        , final @NonNull LoginCallback callback) {
        // With no callback there is no way to report a result, so it only logs and returns without
        // building an instance.
        if (null == callback) {
            Log.e("aaSdk", "CheckLoginCallback cannot be null");
            return;
        }
        //参数校验
        if (TextUtils.isEmpty(businessId)) {
            callback.onError(ErrorCallback.CODE_PARAM_INVALID, "businessId不能为空");
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            callback.onError(ErrorCallback.CODE_PARAM_INVALID, "appId不能为空");
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            callback.onError(ErrorCallback.CODE_PARAM_INVALID, "uid不能为空");
            return;
        }
        // A null or empty extraId is stored as "0".
        if (TextUtils.isEmpty(extraId)) {
            extraId = "0";//默认补成0
        }
        // BusinessContext gets this wrapper rather than the caller's callback, so every report
        // goes through promotion first.
        pendingInstance = new AntiAddictionSdk(
            activity
            , businessId
            , appId
            , extraId
            , channel
            , uid
            , token
            , realNameInfo
            , new LoginCallback() {
            /**
             * 使待生效实例生效，并把结果转给调用方
             *
             * @param code
             * @param msg
             */
            @Override
            public void onError(final int code,final String msg) {
                //切换到主线程进行响应
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Any report, including an error, promotes the pending instance. Later
                        // reports find pendingInstance null and leave instance as it is.
                        if (null != pendingInstance) {//如果有pending直接生效
                            setInstance(pendingInstance);
                            setPendingInstance(null);
                        }
                        callback.onError(code, msg);
                    }
                });
            }
        });
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public StatusListener getListener() {
        return listener;
    }

    /**
     * 初始化
     */
    public final void init() {
        // getContext prefers appContext, so setAppContext must be called before login for Resource
        // and ApiHelper to use it.
        Resource.init(getContext());
        ApiHelper.init(getContext());
        businessContext = BusinessContext.init(activity, callback);
        businessContext.submitRealName(realNameInfo);
    }

    public static void registerHttpCallback(HttpExecutor httpExecutor) {
        HttpHelper.getInstance().setHttpExecutor(httpExecutor);
    }

    /**
     * After this runs, businessContext is null, and every later call fails checkInitialized until
     * a new login. The static instance field keeps pointing at this object.
     */
    public void logout() {
        if (checkInitialized("logout")) {
            return;
        }
        businessContext.logout();
        businessContext = null;
    }

    /**
     * 获取防沉迷执行结果
     */
    public int getIdentityStatus() {
        if (checkInitialized("getIdentityStatus")) {
            return 0;
        }
        InitTO initTO = businessContext.getInitData();
        if (null == initTO) {
            return 0;
        }
        return initTO.getIdentityStatus();
    }

    public static void setLayoutInflater(LayoutInflater layoutInflater) {
        AntiAddictionSdk.layoutInflater = layoutInflater;
    }

    /**
     * Returns true when the SDK is NOT ready, so callers return early on true.
     */
    public final boolean checkInitialized(String tag) {
        if (null == businessContext) {
            Log.e("daa", tag + ":sdk未初始化、已注销或数据异常");
            return true;
        }
        return false;
    }

    /**
     * Falls back to the login activity when setAppContext was never called.
     */
    public final Context getContext() {
        return AntiAddictionSdk.appContext != null ? AntiAddictionSdk.appContext : this.activity;
    }

    /**
     * Only delegates to commitRealNameInternal.
     */
    @Deprecated
    public void commitRealName(final Activity activity, RealNameInfo realNameInfo, final RealNameCallback callback) {
        commitRealNameInternal(activity, realNameInfo, callback);
    }

    /**
     * When the SDK is not ready, the callback gets CODE_NOT_INITIALIZED (199) and businessContext
     * is never touched. checkPay and reportPay follow the same pattern.
     */
    public void commitRealNameInternal(final Activity activity, RealNameInfo realNameInfo, final RealNameCallback callback) {
        if (checkInitialized("cpCommitRealName")) {
            callback.onError(ErrorCallback.CODE_NOT_INITIALIZED, "sdk未初始化、已注销或数据异常");
            return;
        }
        businessContext.commitRealName(activity, realNameInfo, callback);
    }

    public void checkPay(final Activity activity, float amount, @NonNull final PayCallback callback) {
        if (checkInitialized("checkPay")) {
            callback.onError(ErrorCallback.CODE_NOT_INITIALIZED, "sdk未初始化、已注销或数据异常");
            return;
        }
        businessContext.checkPay(activity, amount, callback);
    }

    /**
     * Results come back through a RealNameCallback, not a PayCallback.
     */
    public void reportPay(final Activity activity, float amount, @NonNull final RealNameCallback callback) {
        if (checkInitialized("reportPay")) {
            callback.onError(ErrorCallback.CODE_NOT_INITIALIZED, "sdk未初始化、已注销或数据异常");
            return;
        }
        businessContext.reportPay(activity, amount, callback);
    }

}
