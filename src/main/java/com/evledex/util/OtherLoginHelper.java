/*
 * Runs the login steps for one Activity: loginByPassword or loginByCode sends a request whose
 * reply createThirdLoginObserver handles by result code, completing the login, opening an ID card
 * screen, or starting phone binding for a third-party account. Completing a login saves the user
 * and refresh token, then fetchUserInfo loads the profile and posts LoginEvent. Phone binding
 * parks the ThirdLoginTO in pendingLogin and subscribes this helper to EventBus until one bind or
 * cancel event arrives, which unsubscribes it and either registers the account or logs out.
 * isRegisterFlow, set by the two login methods, picks the tracking label and register type used
 * afterwards.
 */
package com.evledex.util;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;

import com.evledex.R;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.ThirdLoginTO;
import com.evledex.tos.events.AuthLoginEvent;
import com.evledex.tos.events.BindPhoneEvent;
import com.evledex.tos.events.CancelBindPhone;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.ShanYanBindPhoneEvent;
import com.evledex.util.track.Tracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描述：第三方登录 帮助类
 * </p>
 */
public class OtherLoginHelper {

    public final Activity activity;

    public boolean isRegisterFlow;//是否是注册流程
    public final String[] extraValues = new String[7];
    /**
     * Third-party account awaiting phone binding; set by startBindPhoneFlow and cleared by each of
     * the three event handlers.
     */
    public ThirdLoginTO pendingLogin = null;
    /**
     * Reset at the start of every login reply and set only for codes 3049 and 3050; needsBindPhone
     * reports it.
     */
    public boolean needBindPhone;

    public OtherLoginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * On success copies avatar, nickname and username from the profile into the given user and
     * logs it in again, so the stored user carries them; an error or unsuccessful reply logs out
     * instead. The observer is built with no activity.
     */
    public final void fetchUserInfo(final UserTO user, Boolean isRegistStatus) {
        SygNetService.loadUserInfo(new BaseObserver<ResponseTO<UserInfoTo>>(
                null) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                UiUtil.showErrorToast("get user info failed", e);
                AccountManager.logout();
            }

            @Override
            public void onNext(ResponseTO<UserInfoTo> to) {
                DialogHelper.dismissLoading();
                if (to.isSuccess()) {
                    final UserInfoTo userInfoTo = to.getData();
                    user.setAvatar(userInfoTo.getAvatar());
                    user.setNickname(userInfoTo.getNickname());
                    user.setUsername(userInfoTo.getUsername());
                    AccountManager.login(user);
                    AppSetting.setRefreshToken(user.getToken());
                    AppSetting.setLoginPhone("");
                    // LoginEvent is posted only after the profile fields are filled in and stored.
                    EventBus.getDefault().post(new LoginEvent(user));

                } else {
                    UiUtil.showToast(to.getMsg());
                    AccountManager.logout();
                }
            }
        });
    }

    public final BaseObserver<ResponseTO<ThirdLoginTO>> createThirdLoginObserver() {
        // Resources and the activity are captured as finals for use inside the anonymous observer.
        final Resources resources = activity.getResources();
        final Activity activity = this.activity;
        return new BaseObserver<ResponseTO<ThirdLoginTO>>(activity) {
            @Override
            public void onError(Throwable e) {
                UiUtil.showErrorToast("login failed", e);
                DialogHelper.dismissLoading();
                EventBus.getDefault().post(new AuthLoginEvent(false));
            }

            @Override
            public void onNext(ResponseTO<ThirdLoginTO> to) {
                DialogHelper.dismissLoading();
                // Cleared first so a flag left by an earlier reply does not carry into this one.
                needBindPhone = false;
                if (to == null) {
                    // A null reply is reported with string resource R1 and ends handling without a
                    // login.
                    UiUtil.showToast(resources.getString(R.string.R1));
                    return;
                }

                final int code = to.getCode();
                switch (code) {
                    case 200:

                        // Login state is saved before the profile fetch; when user.isRegist() is
                        // true, tracking is labelled "2" in the register flow and "1" otherwise.
                        final UserTO user = to.getData();
                        AccountManager.login(user);
                        AppSetting.setRefreshToken(user.getToken());
                        AppSetting.setLoginPhone("");
                        if (user.isRegist()){
                            Tracker.trackLogin(isRegisterFlow ? "2" : "1");
                        }
                        fetchUserInfo(user, isRegisterFlow);



                        break;
                    case 3049:
                    case 3050:
                        needBindPhone = true;
                        // The boolean is true only for 3050, letting the ID card screen tell the
                        // two codes apart; 1 is passed unchanged.
                        IntentHelper.startIdCard(activity, code == 3050, 1);
                        break;
                    case 2015:
                        //第三方账号未绑定手机号
                        startBindPhoneFlow(to.getData());
                        break;
                    default:
                        UiUtil.showToast(to.getMsg());
                        DialogHelper.dismissLoading();
                        break;
                }
            }
        };
    }

    public void loginByPassword(IDCardTO idCard, String password, String phone, String code) {
        // Set before the request so the observer and any later bind call treat this as the
        // register flow.
        isRegisterFlow = true;
        DialogHelper.showLoading(activity, activity.getString(R.string.V1));
        SygNetService.loginWithToken(phone, password, code,
                createThirdLoginObserver());

    }

    public void loginByCode(IDCardTO idCard, String code) {
        // The code login is the non-register flow, giving tracking label "1" and register type 1.
        isRegisterFlow = false;
        DialogHelper.showLoading(activity, activity.getString(R.string.V1));
        SygNetService.loginWithCode(code,
                createThirdLoginObserver());
    }

    public boolean needsBindPhone(IDCardTO idCard) {
        // Reflects only the latest login reply, true after a 3049 or 3050 code.
        if (needBindPhone) {
            return true;
        }
        return false;
    }

    public final void startBindPhoneFlow(ThirdLoginTO thirdPartLoginTO) {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first; the helper stays registered until one of the three event handlers runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pendingLogin = thirdPartLoginTO;
        IntentHelper.bindPhoneForThirdLogin(activity);
    }

    /**
     * Sends the token with the parked third-party profile, register type 2 in the register flow
     * and 1 otherwise; a successful reply completes the login the same way code 200 does: save
     * user and token, clear the login phone, track, then fetch the profile.
     */
    public final void bindShanYanPhone(final ThirdLoginTO thirdLoginTO, final String token) {
        final Activity activity = this.activity;
        DialogHelper.showLoading(activity, activity.getString(R.string.V1));
        SygNetService.registerAccount(isRegisterFlow ? 2 : 1,
                token,
                thirdLoginTO.getOpenId(),
                thirdLoginTO.getUnionId(),
                thirdLoginTO.getNickname(),
                thirdLoginTO.getAvatar(),
                thirdLoginTO.getEmail(),
                new BaseObserver<ResponseTO<UserTO>>(this.activity) {
                    @Override
                    public void onError(Throwable e) {
                        UiUtil.showErrorToast("登录失败", e);
                        DialogHelper.dismissLoading();
                        EventBus.getDefault().post(new AuthLoginEvent(false));
                    }

                    @Override
                    public void onNext(ResponseTO<UserTO> to) {
                        DialogHelper.dismissLoading();
                        if (to == null) {
                            UiUtil.showToast(activity.getResources().getString(R.string.R1));
                            return;
                        }
                        // Unsuccessful replies show the server message and do not log in.
                        if (!to.isSuccess()) {
                            UiUtil.showToast(to.getMsg());
                            return;
                        }

                        final UserTO user = to.getData();
                        AccountManager.login(user);
                        AppSetting.setRefreshToken(user.getToken());
                        AppSetting.setLoginPhone("");
                        if (user.isRegist()){
                            Tracker.trackLogin(isRegisterFlow ? "2" : "1");
                        }
                        fetchUserInfo(user, isRegisterFlow);

                    }
                });
    }


    /**
     * 绑定手机号与第三方账户
     */
    public final void bindPhoneAccount(final ThirdLoginTO thirdLoginTO, String phone, String code) {
        final Activity activity = this.activity;
        DialogHelper.showLoading(activity, activity.getString(R.string.V1));
        // Same steps as bindShanYanPhone, but registerWithProfile is called with the phone and
        // code in place of the token.
        SygNetService.registerWithProfile(isRegisterFlow ? 2 : 1,
                phone,
                code,
                thirdLoginTO.getOpenId(),
                thirdLoginTO.getUnionId(),
                thirdLoginTO.getNickname(),
                thirdLoginTO.getAvatar(),
                thirdLoginTO.getEmail(),
                new BaseObserver<ResponseTO<UserTO>>(this.activity) {
                    @Override
                    public void onError(Throwable e) {
                        UiUtil.showErrorToast("登录失败", e);
                        DialogHelper.dismissLoading();
                        EventBus.getDefault().post(new AuthLoginEvent(false));
                    }

                    @Override
                    public void onNext(ResponseTO<UserTO> to) {
                        DialogHelper.dismissLoading();
                        if (to == null) {
                            UiUtil.showToast(activity.getResources().getString(R.string.R1));
                            return;
                        }
                        if (!to.isSuccess()) {
                            UiUtil.showToast(to.getMsg());
                            return;
                        }

                        final UserTO user = to.getData();
                        AccountManager.login(user);
                        AppSetting.setRefreshToken(user.getToken());
                        AppSetting.setLoginPhone("");
                        if (user.isRegist()){
                            Tracker.trackLogin(isRegisterFlow ? "2" : "1");
                        }
                        fetchUserInfo(user, isRegisterFlow);
                    }
                }

        );
    }

    /**
     * Handlers run on the main thread. Each is one-shot: it unregisters at once, so later events
     * reach no handler until startBindPhoneFlow registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(BindPhoneEvent event) {
        DialogHelper.dismissLoading();
        EventBus.getDefault().unregister(this);
        // A missing pending account, phone or code abandons the binding and just drops
        // pendingLogin.
        if (pendingLogin == null || TextUtils.isEmpty(event.phone) || TextUtils.isEmpty(event.code)) {
            pendingLogin = null;
            return;
        }
        bindPhoneAccount(pendingLogin, event.phone, event.code);
        // bindPhoneAccount already holds the reference, so clearing the field afterwards does not
        // affect the request.
        pendingLogin = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelBindPhone(CancelBindPhone event) {
        DialogHelper.dismissLoading();
        EventBus.getDefault().unregister(this);
        // Cancelling logs out only when a binding was actually pending.
        if (pendingLogin != null) {
            AccountManager.logout();
        }
        pendingLogin = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShanYanBindPhone(ShanYanBindPhoneEvent event) {
        DialogHelper.dismissLoading();
        EventBus.getDefault().unregister(this);
        // An empty token abandons the binding the same way as a missing phone or code.
        if (pendingLogin == null || TextUtils.isEmpty(event.getToken())) {
            pendingLogin = null;
            return;
        }
        bindShanYanPhone(pendingLogin, event.getToken());
        pendingLogin = null;
    }
}
