/*
 * Runs QQ authorization through the Tencent SDK, reads the returned openid and access token, looks
 * up the user's unionid, and then either logs in through OtherLoginHelper or binds the QQ account
 * on the server. startLogin and startBind each install a LoginCallback that picks the path, then
 * open the QQ login page; the result comes back only when the host activity forwards its
 * onActivityResult here, which hands it to the shared QQListener. The static Tencent instance
 * carries the token and openid between the login step and the unionid request.
 */
package com.evledex.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evledex.SygApp;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.QQLoginReturnTO;
import com.evledex.tos.QQUserInfoTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.BindAccountTO;
import com.evledex.uis.activities.AuthLoginActivity;
import com.tencent.connect.UnionInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginHelper {
    private static final String TAG = "QQLoginHelper";
    /**
     * Passed to fetchUnionIdAndLogin to choose between logging in and binding once the unionid is
     * known.
     */
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_BIND = 2;
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    private final QQListener listener = new QQListener();
    private final Activity activity;
    private final OtherLoginHelper otherLoginHelper;
    private final String source;
    /**
     * Replaced by every startLogin or startBind call, so only the latest flow receives the QQ
     * result.
     */
    private LoginCallback loginCallback;
    private BindCallback bindCallback;
    private String unionId;
    private String openId;

    public QQLoginHelper(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        otherLoginHelper = new OtherLoginHelper(activity);
    }

    /**
     * Built once when the class loads, with the application context, and shared by all helpers;
     * the token and openid set in QQListener live here.
     */
    private static final Tencent tencent = Tencent.createInstance(APP_ID, SygApp.getInstance().getApplicationContext());

    /**
     * The token argument receives the unionid from fetchUnionIdAndLogin. Only reached on the bind
     * path, where startBind has already set bindCallback; a 200 code counts as success and only
     * the nickname is copied into a new UserInfoTo.
     */
    private void bindAccount(String token, String openId, String accessToken) {
        SygNetService.bindThirdParty(token, openId, accessToken, new BaseObserver<ResponseTO<BindAccountTO>>(activity) {

            @Override
            public void onError(Throwable e) {
                bindCallback.onError(-1, e.getMessage());
            }

            @Override
            public void onNext(ResponseTO<BindAccountTO> bundle) {
                if (200 == bundle.getCode()) {
                    UserInfoTo userInfo = new UserInfoTo();
                    userInfo.setNickname(bundle.getData().getNickName());
                    bindCallback.onBindSuccess(userInfo);
                } else
                    bindCallback.onError(bundle.getCode(), bundle.getMsg());
            }
        });
    }

    private void fetchUnionIdAndLogin(final String openId, final String accessToken, final int type) {
        // Needs the token and openid already set on tencent; without a valid session nothing is
        // requested. Errors and cancels of this request go to bindCallback when binding, or to a toast.
        if (null != tencent && tencent.isSessionValid()) {
            IUiListener listener1 = new IUiListener() {
                @Override
                public void onComplete(Object arg0) {
                    // A null result, or one whose JSON has no "unionid" entry (getString then
                    // throws), ends in a toast on both paths, even when binding.
                    if (null != arg0) {
                        LOG.logError(TAG, arg0.toString());
                        JSONObject jo = (JSONObject) arg0;
                        try {
                            unionId = jo.getString("unionid");
                            if (type == TYPE_BIND) {
                                bindAccount(unionId, openId, accessToken);
                            } else {
                                // The login path passes null as the first argument, followed by
                                // openId, unionId and the access token.
                                otherLoginHelper.loginByPassword(null, openId, unionId, accessToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UiUtil.showToast("获取unionid错误");
                        }
                    } else
                        UiUtil.showToast("获取unionid错误。");
                }

                @Override
                public void onError(UiError arg0) {
                    if (type == TYPE_BIND)
                        bindCallback.onError(arg0.errorCode, arg0.errorMessage);
                    else
                        UiUtil.showToast("获取unionid错误");
                }

                @Override
                public void onCancel() {
                    if (type == TYPE_BIND)
                        bindCallback.onError(-1, "绑定失败");
                    else
                        UiUtil.showToast("获取unionid错误");
                }

                @Override
                public void onWarning(int i) {

                }

            };
            UnionInfo unionInfo = new UnionInfo(activity, tencent.getQQToken());
            unionInfo.getUnionId(listener1);
        }
    }

    /**
     * QQListener always passes null for userInfo, so implementations use only openId and
     * accessToken.
     */
    private interface LoginCallback {
        void onLoginFailed();

        void onLoginSuccess(QQUserInfoTO userInfo, String openId, String accessToken);
    }

    public interface BindCallback {
        void onBindSuccess(UserInfoTo userInfo);

        void onError(int errorCode, String msg);
    }

    public void startLogin() {
        loginCallback = new LoginCallback() {
            @Override
            public void onLoginFailed() {
                // Closes the host only when it is the AuthLoginActivity, then shows the failure
                // toast.
                if (activity instanceof AuthLoginActivity)
                    activity.finish();
                UiUtil.showToast("很抱歉，登录失败");
            }

            @Override
            public void onLoginSuccess(QQUserInfoTO userInfo, String openId, String accessToken) {
                fetchUnionIdAndLogin(openId, accessToken, TYPE_LOGIN);
            }
        };
        startQqAuthorize();
    }

    /**
     * Must be called from the host activity's own onActivityResult; otherwise QQListener never
     * receives the login result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login activity
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    //处理身份信息提交后返回的数据
    public boolean submitIdCard(IDCardTO to) {
        return otherLoginHelper.needsBindPhone(to);
    }

    private class QQListener implements IUiListener {

        @Override
        public void onComplete(Object values) {
            LOG.logError(TAG, values.toString());
            // The SDK result is round-tripped through its string form into QQLoginReturnTO.
            QQLoginReturnTO to = GsonUtil.fromJson2(values.toString(), QQLoginReturnTO.class);
            String openId = to.getOpenid();
            String accessToken = to.getAccessToken();
            String expires = to.getExpiresIn();
            // Without a callback from startLogin or startBind the result is dropped.
            if (null != loginCallback) {
                // An empty token, expiry or openid counts as a failed login.
                if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(expires) || TextUtils.isEmpty(openId))
                    loginCallback.onLoginFailed();
                else {
                    // Token and openid must be set on the shared Tencent before
                    // fetchUnionIdAndLogin, which does nothing unless the session is valid.
                    tencent.setAccessToken(accessToken, expires);
                    tencent.setOpenId(openId);
                    loginCallback.onLoginSuccess(null, openId, accessToken);
                }
            }
        }

        @Override
        public void onError(UiError e) {
            UiUtil.showToast("code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
            // Error and cancel only close an AuthLoginActivity host; neither calls loginCallback,
            // so a pending bind gets no onError.
            if (activity instanceof AuthLoginActivity)
                activity.finish();
        }

        @Override
        public void onCancel() {
            LOG.logError(TAG, "QQ登录取消");
            if (activity instanceof AuthLoginActivity)
                activity.finish();
        }

        @Override
        public void onWarning(int i) {

        }
    }

    public void startBind(final BindCallback callback) {
        // Stored before authorization starts because both onLoginFailed and the unionid request
        // report to it.
        bindCallback = callback;
        loginCallback = new LoginCallback() {
            @Override
            public void onLoginFailed() {
                if (null != bindCallback)
                    bindCallback.onError(-1, "绑定失败");
            }

            @Override
            public void onLoginSuccess(QQUserInfoTO userInfo, String openId, String accessToken) {
                fetchUnionIdAndLogin(openId, accessToken, TYPE_BIND);
            }
        };
        startQqAuthorize();
    }

    private void startQqAuthorize() {
        // Without the QQ client no authorization starts and no callback runs; otherwise the "all"
        // scope is requested.
        if (!tencent.isQQInstalled(activity)) {
            UiUtil.showToast("您还未安装QQ客户端");
            if (activity instanceof AuthLoginActivity)
                activity.finish();
        } else {
            tencent.login(activity, "all", listener);
        }
    }
}
