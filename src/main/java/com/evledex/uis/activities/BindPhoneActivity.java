/*
 * Phone-number screen with three modes chosen by EXT_BIND_TYPE: bind a new number, verify the
 * current number before unbinding, or change to a new number. getCode validates the input and
 * requests an SMS code, and starts a countdown on the button when the request succeeds. submit
 * checks the fields and routes by mode to bindPhone, unbindPhone or changePhone. When bind mode is
 * asked only to return the code, submit instead posts a BindPhoneEvent and closes. Success paths
 * finish the screen and either post a BindPhoneEvent or open the next screen through IntentHelper;
 * failures show a toast and keep the screen open.
 */
package com.evledex.uis.activities;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.SmsResultTO;
import com.evledex.tos.events.BindPhoneEvent;
import com.evledex.tos.events.CancelBindPhone;
import com.evledex.util.DialogHelper;
import com.evledex.util.GetCodeCountdown;
import com.evledex.util.IntentHelper;
import com.evledex.util.PowerfulInputFilter;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    public static final String EXTRA_BIND_TYPE = "EXT_BIND_TYPE";
    public static final String EXTRA_UNBIND_PHONE_NUM = "EXT_UNBIND_PHONE_NUM";
    public static final String EXTRA_UNBIND_PHONE_CODE = "EXT_UNBIND_PHONE_CODE";
    /**
     * When true in bind mode, submit hands the number and code back through EventBus instead of
     * calling the server.
     */
    public static final String EXTRA_RETURN_CODE = "EXT_RETURN_CODE";
    /**
     * Mode values; a missing extra means TYPE_BIND.
     */
    public static final int TYPE_BIND = 0;
    public static final int TYPE_UNBIND = 1;
    public static final int TYPE_CHANGE = 2;

    public EditText phoneInput;
    public EditText codeInput;
    public TextView getCodeButton;
    public TextView submitButton;
    /**
     * Recreated on each successful code request; onDestroy stops only the latest one.
     */
    public GetCodeCountdown countdown;
    /**
     * Read from EXT_UNBIND_PHONE_NUM in all three modes. In unbind mode it is the number being
     * verified; in change mode it is the old number.
     */
    public String unbindPhoneNumber;

    public int bindType;
    public boolean returnCode = false;

    @Override
    public int getLayoutRes() {
        return R.layout.d;
    }

    @Override
    public void init() {
        bindType = getIntent().getIntExtra(EXTRA_BIND_TYPE, 0);
        returnCode = getIntent().getBooleanExtra(EXTRA_RETURN_CODE, false);
        initViews();
    }

    public final void initViews() {
        phoneInput = findViewById(R.id.k);
        codeInput = findViewById(R.id.j);
        getCodeButton = findViewById(R.id.o);
        submitButton = findViewById(R.id.n);
        TextView promptView = findViewById(R.id.p);
        UiUtil.bindClearButton(codeInput, findViewById(R.id.l));
        getCodeButton.setOnClickListener(this::onGetCodeClick);
        findViewById(R.id.n).setOnClickListener(this::onSubmitClick);
        // Unbind mode shows the masked current number in a disabled field, so the number being
        // verified cannot be edited. Bind and change modes instead get a clear button for the
        // phone field.
        switch (bindType) {
            case TYPE_BIND:
                UiUtil.bindClearButton(phoneInput, findViewById(R.id.m));
                setTitle(getString(R.string.t));
                unbindPhoneNumber = getIntent().getStringExtra(EXTRA_UNBIND_PHONE_NUM);
                break;
            case TYPE_UNBIND:
                setTitle(getString(R.string.x4));
                promptView.setText(getString(R.string.y4));
                submitButton.setText(getString(R.string.D3));
                unbindPhoneNumber = getIntent().getStringExtra(EXTRA_UNBIND_PHONE_NUM);
                phoneInput.setText(StrUtil.maskPhone(unbindPhoneNumber));
                phoneInput.setEnabled(false);
                break;
            case TYPE_CHANGE:
                UiUtil.bindClearButton(phoneInput, findViewById(R.id.m));
                setTitle(getString(R.string.t));
                unbindPhoneNumber = getIntent().getStringExtra(EXTRA_UNBIND_PHONE_NUM);
                break;
        }
        // 手机号过滤器
        phoneInput.setFilters(new InputFilter[]{PowerfulInputFilter.createPhoneFilter()});
        // 验证码过滤器
        codeInput.setFilters(new InputFilter[]{PowerfulInputFilter.createCodeFilter()});
    }

    private void onGetCodeClick(View view) {
        getCode();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    @Override
    public void onBackPressed() {
        // Posts CancelBindPhone only in bind mode, after super has handled the back press.
        super.onBackPressed();
        if (bindType == TYPE_BIND) {
            EventBus.getDefault().post(new CancelBindPhone());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.stop();
        }
    }

    public final void getCode() {
        String phoneNumber = "";
        // Input is validated unless this is unbind mode with a known number; in that case an empty
        // phone string is sent.
        if (!(bindType == TYPE_UNBIND && !TextUtils.isEmpty(unbindPhoneNumber))) {
            phoneNumber = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || !StrUtil.isPhoneNumber(phoneNumber)) {
                UiUtil.showToast(getString(R.string.g3));
                return;
            }
        }
        // Request type 2 is used in unbind mode, and type 3 in bind and change modes.
        SygNetService.sendSmsCode(phoneNumber, bindType == TYPE_UNBIND ? 2 : 3, new BaseObserver<ResponseTO<SmsResultTO>>(this) {

            @Override
            public void onError(Throwable e) {
                UiUtil.showErrorToast(getString(R.string.Z), e);
            }

            @Override
            public void onNext(ResponseTO<SmsResultTO> response) {
                // Only code 200 starts the countdown on the button; any other code shows the
                // server's message.
                if (response.getCode() == 200) {
                    UiUtil.showToast(getString(R.string.a0));
                    countdown = new GetCodeCountdown(BindPhoneActivity.this, getCodeButton);
                    countdown.tick();
                } else {
                    UiUtil.showToast(response.getMsg());
                }
            }
        });
    }

    public final void submit() {
        String phoneNumber = phoneInput.getText().toString();
        String smsCode = codeInput.getText().toString();
        // The SMS code is required in every mode. Unbind mode then skips the phone check, because
        // it uses the stored number.
        if (TextUtils.isEmpty(smsCode)) {
            UiUtil.showToast(getString(R.string.b3));
            return;
        }
        if (bindType == TYPE_UNBIND) {
            // directly unbind phone
            unbindPhone(unbindPhoneNumber, smsCode);
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            UiUtil.showToast(getString(R.string.g3));
            return;
        }
        if (bindType == TYPE_CHANGE) {
            // change phone
            String oldSmsCode = getIntent().getStringExtra(EXTRA_UNBIND_PHONE_CODE);
            changePhone(unbindPhoneNumber, oldSmsCode, phoneNumber, smsCode);
        }
        if (bindType == TYPE_BIND) {
            if (returnCode) {
                // 不需要直接绑定, 仅返回验证信息给调用者, 调用者可以选择后续处理
                EventBus.getDefault().post(new BindPhoneEvent(phoneNumber, smsCode));
                finish();
            } else {
                // bind a phone
                bindPhone(phoneNumber, smsCode);
            }
        }
    }

    public final void bindPhone(String phoneNumber, String smsCode) {
        DialogHelper.showLoading(this, "提交中");
        // On success this screen finishes and listeners get a BindPhoneEvent with the new number.
        // No old number or code: the new number and its code alone, as changePhone sends them.
        SygNetService.bindPhone("", "", phoneNumber, smsCode, new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                UiUtil.showToast(getString(R.string.f2));
            }

            @Override
            public void onNext(ResponseTO responseTO) {
                DialogHelper.dismissLoading();
                if (responseTO.isSuccess()) {
                    UiUtil.showToast("绑定成功");
                    // 通知绑定结果
                    EventBus.getDefault().post(new BindPhoneEvent(phoneNumber));
                    finish();
                } else {
                    UiUtil.showToast(responseTO.getMsg());
                }
            }
        });
    }

    public final void unbindPhone(String phoneNumber, String smsCode) {
        DialogHelper.showLoading(this, "提交中");
        int type;
        String phone;
        // Unbind mode sends an empty phone with type 2, matching the getCode request; otherwise
        // the given number goes with type 3.
        if (bindType == TYPE_UNBIND) {
            phone = "";
            type = 2;
        } else {
            phone = phoneNumber;
            type = 3;
        }
        SygNetService.submitAction(phone, smsCode, type, new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                UiUtil.showErrorToast("网络错误", e);
            }

            @Override
            public void onNext(ResponseTO responseTO) {
                DialogHelper.dismissLoading();
                if (responseTO.isSuccess()) {
                    // On success in unbind mode, the verified number and code are passed to the
                    // bind screen through IntentHelper; the other branch opens password
                    // modification with them.
                    if (bindType == TYPE_UNBIND) {
                        IntentHelper.startBindPhoneUnbind(BindPhoneActivity.this, phoneNumber, smsCode);
                    } else {
                        IntentHelper.startModifyPwd(BindPhoneActivity.this, phoneNumber, smsCode);
                    }
                    finish();
                } else {
                    UiUtil.showToast(responseTO.getMsg());
                }
            }
        });
    }

    public final void changePhone(String oldPhoneNumber, String oldSmsCode, String newPhoneNumber, String newSmsCode) {
        DialogHelper.showLoading(this, "提交中");
        // Same endpoint as bindPhone, but with the old number and its code filled in; success
        // posts a BindPhoneEvent carrying only the new number.
        SygNetService.bindPhone(oldPhoneNumber, oldSmsCode, newPhoneNumber, newSmsCode, new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                UiUtil.showToast(getString(R.string.f2));
            }

            @Override
            public void onNext(ResponseTO responseTO) {
                DialogHelper.dismissLoading();
                if (responseTO.isSuccess()) {
                    UiUtil.showToast("换绑成功");
                    // 通知画面更新
                    EventBus.getDefault().post(new BindPhoneEvent(newPhoneNumber));
                    finish();
                } else {
                    UiUtil.showToast(responseTO.getMsg());
                }
            }
        });
    }
}
