/*
 * Runs a WeChat OAuth authorization for an activity and sends the returned code either to a code
 * login or to account binding. loginWithWechat and startBinding each install a LoginCallback and
 * then call sendAuthRequest. sendAuthRequest registers this object with the default EventBus and
 * sends a SendAuth request through the shared IWXAPI. onWechatAuth receives the WechatLoginEvent
 * on the main thread, unregisters, and passes a non-empty code to the current callback.
 * bindAccount posts that code to the server and reports the outcome through the BindCallback, and
 * a lifecycle observer unregisters the helper when a LifecycleOwner host is destroyed.
 */
package com.evledex.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evledex.SygApp;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.BindAccountTO;
import com.evledex.tos.events.WechatLoginEvent;
import com.evledex.uis.activities.AuthLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信授权登录及账号绑定
 */
public class WechatLoginHelper {

    public static final String logTag = "ThirdLoginUtil";

    /**
     * Created once per process from the application context and shared by every helper; each
     * constructor call registers the app id on it again.
     */
    public static final IWXAPI wxApi = WXAPIFactory.createWXAPI(SygApp.getInstance().getApplicationContext(),
            WechatConstants.appId, false);
    public final Activity activity;
    public final String source;

    /**
     * Replaced by loginWithWechat or startBinding before each request; while it is null,
     * onWechatAuth ignores the result.
     */
    public LoginCallback loginCallback = null;
    public BindCallback bindCallback = null;
    public final OtherLoginHelper otherLoginHelper;

    public String authCode;

    public WechatLoginHelper(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        this.otherLoginHelper = new OtherLoginHelper(activity);

        wxApi.registerApp(WechatConstants.appId);
        // A request still unanswered when the host is destroyed must not keep it registered.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (EventBus.getDefault().isRegistered(WechatLoginHelper.this)) {
                        EventBus.getDefault().unregister(WechatLoginHelper.this);
                    }
                }
            });
        }
    }

    public void loginWithWechat() {
        this.loginCallback = new LoginCallback() {
            @Override
            public void onLoginFailed() {
                // Only an AuthLoginActivity host is closed; any other host stays open and just
                // shows the toast.
                if (WechatLoginHelper.this.activity instanceof AuthLoginActivity) {
                    activity.finish();
                }
                UiUtil.showToast("很抱歉，登录失败");
            }

            @Override
            public void onLoginCode(String code) {
                otherLoginHelper.loginByCode(null, code);
            }
        };
        sendAuthRequest();
    }

    public boolean verifyIdCard(IDCardTO idCardTO) {
        return otherLoginHelper.needsBindPhone(idCardTO);
    }

    public void startBinding(BindCallback bindCallback) {
        // bindAccount reports through this field, so it has to be set before the request goes out.
        this.bindCallback = bindCallback;
        this.loginCallback = new LoginCallback() {
            @Override
            public void onLoginFailed() {
                if (WechatLoginHelper.this.bindCallback != null) {
                    WechatLoginHelper.this.bindCallback.onError(-1, "绑定失败");
                }
            }

            @Override
            public void onLoginCode(String code) {
                bindAccount(code);
            }
        };

        sendAuthRequest();
    }

    /**
     * 绑定已有的账号
     *
     * @param code code
     */
    public final void bindAccount(final String code) {
        // Only response code 200 counts as success, and the UserInfoTo it passes on carries only
        // the nickname from the response. Any other code is forwarded with the server message, and
        // a network error is reported as -1 with the exception message.
        SygNetService.bindWithCode(code, new BaseObserver<ResponseTO<BindAccountTO>>(activity) {
            @Override
            public void onError(Throwable e) {
                bindCallback.onError(-1, e.getMessage());
            }

            @Override
            public void onNext(ResponseTO<BindAccountTO> tResponseTO) {
                if (tResponseTO.getCode() == 200) {
                    // 绑定成功了
                    UserInfoTo currentUser = new UserInfoTo();
                    currentUser.setNickname(tResponseTO.getData().getNickName());
                    bindCallback.onBindSuccess(currentUser);
                } else {
                    bindCallback.onError(tResponseTO.getCode(), tResponseTO.getMsg());
                }
            }
        });


    }

    public final void sendAuthRequest() {
        // Without the WeChat client no request is sent and no callback runs; the user only sees a
        // toast, and an AuthLoginActivity host is closed.
        if (!wxApi.isWXAppInstalled()) {
            UiUtil.showToast("您还未安装微信客户端");
            if (activity instanceof AuthLoginActivity) {
                activity.finish();
            }
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "syg_wechat_login";
        // Tags the request with the login transaction from WechatConstants.
        req.transaction = WechatConstants.loginTransaction;
        // 注册微信登录广播
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration has to come before sendReq so that the reply event reaches
            // onWechatAuth. EventBus throws if the same subscriber registers twice, so the check
            // lets a second request go through.
            EventBus.getDefault().register(this);
        }
        wxApi.sendReq(req);
    }

    /**
     * 接收微信的登录回调
     *
     * @param event code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuth(WechatLoginEvent event) {
        // 取消注册
        EventBus.getDefault().unregister(this);

        String code = event.code;
        int errorCode = event.errorCode;

        // 特定错误码下直接关闭授权页面
        if (errorCode == -2
                || errorCode == -4) {
            if (activity instanceof AuthLoginActivity) {
                activity.finish();
                return;
            }
        }

        // A non-empty code goes to onLoginCode whatever errorCode is, and TextUtils.isEmpty treats
        // a null code as empty, which means failure.
        if (loginCallback != null) {
            if (!TextUtils.isEmpty(code)) {
                loginCallback.onLoginCode(code);
            } else {
                loginCallback.onLoginFailed();
            }
        }
    }

    public interface LoginCallback {
        void onLoginFailed();

        void onLoginCode(String code);
    }

    /**
     * onError receives -1 for a failed authorization or a network error, and otherwise the
     * server's own code and message.
     */
    public interface BindCallback {
        void onBindSuccess(UserInfoTo userInfo);

        void onError(int errorCode, String errorMsg);
    }
}
