/*
 * Phone-number and SMS-code login screen that also offers QQ and WeChat login and a jump to the
 * password login screen. init builds the views and helpers, logs out any signed-in account,
 * registers on the EventBus and shows any error text passed in the intent. getCode asks for an SMS
 * code and starts a countdown on the button; doLogin checks the inputs, calls loginByPhone, stores
 * the account and posts a LoginEvent, which this activity's own onLogin receives to finish with
 * RESULT_OK. ID card data arriving on the bus in onIDInfo goes to the WeChat or QQ flow, or else
 * re-runs the phone login with it.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.BaseValidCodeObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.SmsResultTO;
import com.evledex.tos.events.LoginEvent;
import com.evledex.util.AppSetting;
import com.evledex.util.DialogHelper;
import com.evledex.util.GetCodeCountdown;
import com.evledex.util.IntentHelper;
import com.evledex.util.LoginHelper;
import com.evledex.util.PowerfulInputFilter;
import com.evledex.util.QQLoginHelper;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.WechatLoginHelper;
import com.evledex.util.track.Tracker;
import com.evledex.util.validcode.NeedValidCodeException;
import com.evledex.util.validcode.ValidCodeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号码快捷登录
 */
public class PhoneLoginActivity extends BaseActivity {
    /**
     * Intent extra key; init shows its string value as a toast when it is not empty.
     */
    public static final String EXTRA_ERR_MSG = "ERR_MSG";

    public EditText phoneInput, codeInput;
    public TextView getCodeButton;
    public CheckBox agreementCheck;
    // 获取验证码倒计时
    public GetCodeCountdown codeCountdown;
    /**
     * Set just before the password login screen is started and cleared in onResume; while it is
     * set, onIDInfo ignores ID card events.
     */
    public boolean launchingOtherScreen;
    public LoginHelper loginHelper;
    public WechatLoginHelper wechatHelper;
    public QQLoginHelper qqHelper;

    @Override
    public int getLayoutRes() {
        return R.layout.A;
    }

    @Override
    public void init() {
        initView();
        loginHelper = new LoginHelper();
        wechatHelper = new WechatLoginHelper(this, null);
        qqHelper = new QQLoginHelper(this, null);
        // An existing session is logged out on entry, so a login here starts from a signed-out
        // state.
        if (AccountManager.isLoggedIn(this)) {
            LoginHelper.logout(this, null);
        }
        // Registration is needed for the onIDInfo and onLogin subscribers and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        String tip = getIntent().getStringExtra(EXTRA_ERR_MSG);
        if (!TextUtils.isEmpty(tip)) {
            UiUtil.showToast(tip);
        }
    }

    public final void initView() {
        fullScreen();
        findViewById(R.id.g).setVisibility(View.INVISIBLE);
        findViewById(R.id.g).setOnClickListener(null);
        phoneInput = findViewById(R.id.o0);
        codeInput = findViewById(R.id.n0);
        getCodeButton = findViewById(R.id.r0);
        agreementCheck = findViewById(R.id.m0);

        UiUtil.bindClearButton(phoneInput, findViewById(R.id.q0));
        UiUtil.bindClearButton(codeInput, findViewById(R.id.p0));
        findViewById(R.id.s0).setOnClickListener(view -> doLogin(null));
        findViewById(R.id.t0).setOnClickListener(view -> openLoginIntent());
        findViewById(R.id.u0).setOnClickListener(view -> qqLogin());
        findViewById(R.id.v0).setOnClickListener(view -> wechatLogin());
        getCodeButton.setOnClickListener(view -> getCode());
        UiUtil.setUserProtocolLinks(agreementCheck);
        agreementCheck.setChecked(false);

        // Prefills the last phone that logged in successfully (saved in doLogin) and puts the
        // caret after its last character.
        String loginPhone = AppSetting.getLoginPhone();
        phoneInput.setText(loginPhone);
        phoneInput.setSelection(loginPhone.length());
        // setFilters replaces any filters the layout set on these fields.
        phoneInput.setFilters(new InputFilter[]{PowerfulInputFilter.createPhoneFilter()});
        codeInput.setFilters(new InputFilter[]{PowerfulInputFilter.createCodeFilter()});
    }

    /**
     * 手机号登录
     */
    public final void doLogin(final IDCardTO idCard) {
        // Checks run in order (phone format, code not empty, agreement ticked); the first failure
        // shows its toast and returns before any request. idCard is null from the login button and
        // non-null when onIDInfo re-runs the login.
        final String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StrUtil.isPhoneNumber(phone)) {
            UiUtil.showToast(getString(R.string.g3));
            return;
        }
        final String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            UiUtil.showToast(getString(R.string.b3));
            return;
        }
        if (!agreementCheck.isChecked()) {
            UiUtil.showToast(getString(R.string.c));
            return;
        }
        DialogHelper.showLoading(this, getString(R.string.V1));
        // The observer has three outcomes: a plain error, a demand for extra verification, or a
        // server response.
        loginHelper.loginByPhone(phone, code, idCard, new BaseValidCodeObserver<ResponseTO<UserTO>>(this) {
            @Override
            public void onSimpleError(Throwable e) {
                UiUtil.showErrorToast(getString(R.string.R1), e);
                DialogHelper.dismissLoading();
            }

            @Override
            public void onNeedValidCode(@NonNull NeedValidCodeException e) {
                DialogHelper.dismissLoading();
                // Once verification passes, the Runnable calls doLogin again with the same idCard,
                // which rereads both fields and re-checks them.
                ValidCodeHelper.verifyAndRun(PhoneLoginActivity.this,
                        e.getValidParams(), "user/loginPhone",
                        new Runnable() {
                            @Override
                            public void run() {
                                doLogin(idCard);
                            }
                        });
            }

            @Override
            public void onNext(ResponseTO<UserTO> responseTO) {
                DialogHelper.dismissLoading();
                // A null response and a non-success response both stop here with a toast and leave
                // the screen open.
                if (responseTO == null) {
                    UiUtil.showToast(getString(R.string.R1));
                    return;
                }
                if (!responseTO.isSuccess()) {
                    UiUtil.showToast(responseTO.getMsg());
                    return;
                }
                UserTO userTO = responseTO.getData();
                // The account is stored before the event is posted, so subscribers, onLogin
                // included, see the signed-in state; onLogin then finishes this screen.
                AccountManager.login(userTO);
                EventBus.getDefault().post(new LoginEvent(userTO));
                AppSetting.setLoginPhone(phone);
                // Newly registered users are tracked and sent to set a password, with the phone
                // and SMS code passed along.
                if (userTO.isRegist()) {
                    Tracker.trackLogin("3");
                    IntentHelper.startModifyPwdAfterPhoneLogin(PhoneLoginActivity.this, phone, code);
                }
            }
        });
    }

    /**
     * QQ登录
     */
    public final void qqLogin() {
        // Same agreement gate as doLogin, applied before the QQ flow starts.
        if (!agreementCheck.isChecked()) {
            UiUtil.showToast(getString(R.string.c));
            return;
        }
        qqHelper.startLogin();
    }

    /**
     * 微信登录
     */
    public final void wechatLogin() {
        if (!agreementCheck.isChecked()) {
            UiUtil.showToast(getString(R.string.c));
            return;
        }
        wechatHelper.loginWithWechat();
    }

    /**
     * 跳转到登录页
     */
    public final void openLoginIntent() {
        // Flag is set before the launch so that ID card events arriving meanwhile are ignored by
        // onIDInfo.
        launchingOtherScreen = true;
        IntentHelper.startLogin(this);
    }

    /**
     * 获取短信验证码
     */
    public final void getCode() {
        // Only the phone format is checked here; the agreement box does not gate requesting a
        // code.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StrUtil.isPhoneNumber(phone)) {
            UiUtil.showToast(getString(R.string.g3));
            return;
        }
        DialogHelper.showLoading(this, getString(R.string.a4));
        SygNetService.sendSmsCode(phone, 1, new BaseObserver<ResponseTO<SmsResultTO>>(this) {
            @Override
            public void onError(Throwable e) {
                UiUtil.showErrorToast(getString(R.string.Z), e);
                DialogHelper.dismissLoading();
            }

            @Override
            public void onNext(ResponseTO<SmsResultTO> responseTO) {
                DialogHelper.dismissLoading();
                // Only code 200 counts as sent. Each success builds a new countdown in the field,
                // and onDestroy stops the one held there.
                if (responseTO.getCode() == 200) {
                    UiUtil.showToast(getString(R.string.a0));
                    codeCountdown = new GetCodeCountdown(PhoneLoginActivity.this, getCodeButton);
                    codeCountdown.tick();
                } else {
                    UiUtil.showToast(responseTO.getMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The QQ helper sees the result before the base class.
        qqHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (codeCountdown != null) {
            codeCountdown.stop();
        }
    }

    /**
     * Runs on the main thread. The WeChat helper is tried first, then QQ; each returns true when
     * it takes the ID card, and only when neither does is the phone login re-run with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIDInfo(IDCardTO idCard) {
        if (launchingOtherScreen) {
            return;
        }
        if (wechatHelper.verifyIdCard(idCard)) {
            // 微信登录实名认证流程
            return;
        }
        if (qqHelper.submitIdCard(idCard)) {
            // QQ登录实名流程
            return;
        }
        doLogin(idCard);
    }

    /**
     * 登录通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        // Any LoginEvent received while registered closes the screen with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen re-enables ID card handling in onIDInfo.
        launchingOtherScreen = false;
    }
}
