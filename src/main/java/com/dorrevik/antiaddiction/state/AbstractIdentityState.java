/*
 * Base class for the per-identity handlers. It fixes the shared flow for the login check,
 * online-time report results and payment requests, and leaves identity-specific choices to
 * abstract hooks. Each final entry point first calls checkStatusConsistency, which only logs when
 * the context's init data holds a different status than getStatus. For a payment, isPayAllowed
 * returning true answers 200 at once; otherwise a server pre-charge check runs, and its reply may
 * switch the identity and is then handled by whichever state is current. The remaining helpers
 * pass timing and remaining-time decisions on to the shared BusinessContext.
 */
package com.dorrevik.antiaddiction.state;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.PayCallback;
import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;
import com.dorrevik.antiaddiction.net.ApiEntity;
import com.dorrevik.antiaddiction.net.ApiHelper;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 用户身份状态的处理
 */
abstract class AbstractIdentityState implements IdentityStateHandler {
    /**
     * Shared context that owns the init data, the callbacks and the current state; each handler
     * reads and changes session data only through it.
     */
    public BusinessContext businessContext;

    public AbstractIdentityState(BusinessContext ctx) {
        this.businessContext = ctx;
    }

    /**
     * 业务层初始化成功后执行的操作
     */
    @Override
    public final void onLoginCheck(Activity activity) {
        // The consistency check only logs and never stops the flow, so the hook runs even when the
        // statuses differ.
        checkStatusConsistency();

        onActivityResume2(activity);
    }

    /**
     * 上传在线时长后执行的操作
     */
    @Override
    public final void onOnlineTimeReport(Activity activity, OnlineTimeResultTO result) {
        checkStatusConsistency();

        // A verify value of 1 means the server needs nothing from this identity, so the subclass
        // hook is skipped.
        if (result.getVerify() == 1) { // 验证成功无需做任何操作
            return;
        }
        onOnlineTimeUpdate(activity, result);
    }

    /**
     * 支付请求后执行的操作
     */
    @Override
    public final void onPayRequest(Activity activity, float money, @NonNull PayCallback callback) {
        checkStatusConsistency();

        // Success is also delivered through PayCallback.onError, with code 200, so callers must
        // tell results apart by the code.
        if (isPayAllowed(activity, money, callback)) {
            callback.onError(200, "success");
            return;
        }

        // Runs asynchronously; the callback is answered later from the HTTP response, not before
        // this method returns.
        requestPrePayCheck(activity, money, callback);
    }

    /**
     * 判断此身份状态是否开启定时上传
     * <p>
     * 包括游客、未成年、成人
     *
     * @return true，开启；false，不开启
     * @see AbstractIdentityState#isOnlineLimited()
     */
    public abstract boolean isTimingEnabled(@NonNull BusinessConfigTO busConfig);

    /**
     * 登录后检测并执行的操作
     *
     * @see AbstractIdentityState#onLoginCheck(Activity)
     */
    public abstract void onActivityResume2(Activity activity);

    /**
     * 在线时长更新后执行的操作
     *
     * @see AbstractIdentityState#onOnlineTimeReport(Activity, OnlineTimeResultTO)
     */
    public abstract void onOnlineTimeUpdate(Activity activity, OnlineTimeResultTO result);

    /**
     * 验证支付是否被允许
     *
     * @return true，验证通过可支付；false，验证未通过
     */
    public abstract boolean isPayAllowed(Activity activity, float money, @NonNull PayCallback callback);

    /**
     * 是否开启在线计时
     *
     * @return true，开启；false，不开启
     */
    @Override
    public final boolean isOnlineLimited() {
        // The checks run in order, so an early true wins: missing init data, missing config, or
        // enableUserActionReport set to 1. For example, a flag of 1 returns true even when the
        // subclass's isTimingEnabled would return false. Only when all three pass is the subclass
        // asked.
        InitTO initData = businessContext.getInitData();
        // 1、未初始化
        if (initData == null) {
            return true;
        }
        final BusinessConfigTO busConfig = initData.getBusinessConfig();
        // 2、数据错误、无数据
        if (busConfig == null) {
            return true;
        }

        // 3、开启在线时长埋点
        if (busConfig.getEnableUserActionReport() == 1) {
            return true;
        }

        // 4、是否开启定时上传
        return isTimingEnabled(busConfig);
    }

    /**
     * 通过Callback通知调用者结果
     */
    public final void notifyCallback(int state, String message) {
        businessContext.notifyCallback(state, message);
    }

    /**
     * 通知登录成功并处理剩余时长
     */
    public final void reportRemainTime(RemainForbidOnLineTimeResultTO info) {
        // isOnlineLimited becomes pauseStatistic, and BusinessContext starts the online timer when
        // it is true; no refetch is forced, so a fresh cached value is reused.
        businessContext.reportRemainTime(isOnlineLimited(), info);
    }

    /**
     * 通知登录成功并处理剩余时长
     *
     * @param    isRefetch 是否需要系统重新取时长，true，是；false，否
     */
    public final void reportRemainTime(RemainForbidOnLineTimeResultTO info, boolean isRefetch) {
        // isRefetch true makes BusinessContext ask the server for a new remaining time even when
        // the cached value is not yet stale.
        businessContext.commitOnlineTime(isOnlineLimited(), info, isRefetch);
    }

    /**
     * 提取初始化中的remainTime用于计时
     */
    public final RemainForbidOnLineTimeResultTO extractRemainTime(InitTO data) {
        // data itself must be non-null because it is dereferenced here; only a missing online time
        // result yields null.
        if (data.getOnlineTimeResult() == null) {
            return null;
        }

        RemainForbidOnLineTimeResultTO remainTime = data.getOnlineTimeResult().getRemainForbidOnLineTimeResult();
        if (remainTime != null) {
            // The local time is written into the same object, so BusinessContext can later compare
            // elapsed time against its seconds to judge staleness.
            remainTime.setLocalTimestamp(System.currentTimeMillis());
        }
        return remainTime;
    }

    public final Resources getSdkResources(@NonNull Context context) {
        // Uses the SDK's stored application context when it is set, otherwise the caller's
        // context.
        return AntiAddictionSdk.appContext != null ? AntiAddictionSdk.appContext.getResources() : context.getResources();
    }

    public final void checkStatusConsistency() {
        InitTO initData = businessContext.getInitData();
        // With no init data there is nothing to compare, so no check is made. The stack trace is
        // printed only to show the caller, and no exception is thrown.
        if (initData != null && initData.getIdentityStatus() != getStatus()) {
            Log.e("AbsIdentityState", "illegal state! identityStatus should be " + getStatus() + ", but actually is " + initData.getIdentityStatus());
            new Throwable().printStackTrace();
        }
    }

    /**
     * 请求预计费接口
     */
    public final void requestPrePayCheck(final Activity activity, final float money, final PayCallback callback) {
        // The anonymous TypeToken subclass captures the full generic type so Gson can parse the
        // nested data.
        Type type = new TypeToken<BaseTO<PreChargeTO>>() {
        }.getType();
        // The amount is sent as its float string form, for example 6.0f becomes "6.0".
        ApiEntity entity = ApiHelper.buildPreChargeRequest(activity, money + "");
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<PreChargeTO>>(type) {
            @Override
            public void onParsed(BaseTO<PreChargeTO> body) {
                // A null body, a non-200 status or missing data are all reported the same way, as
                // 199.
                if (body == null || body.getStatusCode() != 200 || body.getData() == null) {
                    callback.onError(199, "response error");
                    return;
                }
                PreChargeTO data = body.getData();
                // A verify value of 1 means the payment passed the server check.
                if (data.getVerify() == 1) {
                    callback.onError(200, "success");
                    return;
                }

                // 更新身份状态并交由当前状态处理
                businessContext.setIdentityStatus(data.getIdentityStatus());
                // The status must be set first so getCurrentState returns the handler for the new
                // identity, which may not be this one. For example, an underage check that comes
                // back with status 2 is finished by AdultState.onPreCharge.
                businessContext.getCurrentState().onPreCharge(activity, money, data, callback);
            }

            @Override
            public void onFailure(int errCode, String message) {
                // The transport error code and message are dropped, and the caller sees only 199.
                callback.onError(199, "network error");
            }
        });
    }
}
