/*
 * Sets a new password for a phone account, whether as a first-time set, a forgotten-password reset
 * or a change, and sends it hashed with SHA-256. The extras decide the request: a one-key token
 * binds the account, the forget flag logs in with phone and code, and otherwise the password is
 * updated. After success, a first-time set that returns a new emi for a logged-in user just saves
 * it and closes. Otherwise the logged-in user's credential is cleared, the account is logged out
 * and InvalidateEmiEvent is posted, before a dialog asks for a new login.
 */
package com.evledex.uis.activities;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evledex.R;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.events.InvalidateEmiEvent;
import com.evledex.uis.widget.MsgDialog;
import com.evledex.util.AppSetting;
import com.evledex.util.DialogHelper;
import com.evledex.util.LoginHelper;
import com.evledex.util.PowerfulInputFilter;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyPwdActivity extends BaseActivity {

    public final static String EXTRA_PHONE = "EX_PHONE";

    public final static String EXTRA_CODE = "EX_CODE";

    public final static String EXTRA_FIRST_PHONE_LOGIN = "EX_FIRST_PHONE_LOGIN";

    public final static String EXTRA_ONE_KEY_TOKEN = "EX_ONE_KEY_TOKEN";

    /**
     * 是否为忘记密码流程
     */
    public final static String EXTRA_FORGET = "EX_FORGET";

    public EditText newPwdInput;

    public EditText confirmPwdInput;

    public String phone;

    public String code;

    public boolean forgetFlow = false;

    //为1时是设置密码流程
    public int firstPhoneLogin = 0;

    public String oneKeyToken = "";

    @Override
    public int getLayoutRes() {
        return R.layout.u;
    }

    @Override
    public void init() {
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        code = getIntent().getStringExtra(EXTRA_CODE);
        forgetFlow = getIntent().getBooleanExtra(EXTRA_FORGET, false);
        firstPhoneLogin = getIntent().getIntExtra(EXTRA_FIRST_PHONE_LOGIN, 0);
        // This may be null when the extra is absent; the TextUtils.isEmpty check before sending
        // treats null the same as empty.
        oneKeyToken = getIntent().getStringExtra(EXTRA_ONE_KEY_TOKEN);

        if (firstPhoneLogin == 1) {
            setTitle("设置密码");
        } else {
            setTitle(getString(R.string.a2));
        }

        newPwdInput = findViewById(R.id.f0);
        confirmPwdInput = findViewById(R.id.g0);
        UiUtil.bindClearButton(newPwdInput, findViewById(R.id.h0));
        UiUtil.bindClearButton(confirmPwdInput, findViewById(R.id.i0));

        findViewById(R.id.j0).setOnClickListener(this::onSubmitClick);

        newPwdInput.setFilters(
                new InputFilter[]{PowerfulInputFilter.createPrintableFilter(16)});
        confirmPwdInput.setFilters(
                new InputFilter[]{PowerfulInputFilter.createPrintableFilter(16)});
    }

    /**
     * Only length is checked here, 6 to 16 characters; the character set is left to the printable
     * filter, which also caps input at 16.
     */
    public final boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;
        return password.length() >= 6 && password.length() <= 16;
    }

    private void onSubmitClick(View v) {
        submitNewPassword();
    }

    public final void submitNewPassword() {
        String pwd = newPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();

        // Each failing check overwrites msg, so the last one wins: length beats mismatch, mismatch
        // beats an empty confirmation, and that beats an empty new password. Example: "abc" and
        // "abd" first set the mismatch message, then the length rule replaces it.
        String msg = null;
        if (TextUtils.isEmpty(pwd)) msg = "请输入新密码";
        //密码为空也要执行以下规则提示消息优先级
        if (TextUtils.isEmpty(confirmPwd)) {
            msg = "请再次输入新密码";
        }
        if (!pwd.equals(confirmPwd)) msg = "请输入相同的新密码";
        if (!isValidPassword(pwd)) {
            msg = "密码为6-16位字母、数字、英文符号组成";
        }
        if (msg != null) {
            UiUtil.showToast(msg);
            return;
        }

        DialogHelper.showLoading(this, "修改中");
        // pwd cannot be empty here because validation already required 6 to 16 characters, so the
        // hash is computed on every submit that gets this far.
        String md5Password = "";
        if (!TextUtils.isEmpty(pwd)) {
            md5Password = StrUtil.sha256Hex(pwd);
        }
        BaseObserver<ResponseTO<UserTO>> observer = new BaseObserver<ResponseTO<UserTO>>(this) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                UiUtil.showToast("修改失败");
            }

            @Override
            public void onNext(ResponseTO<UserTO> response) {
                DialogHelper.dismissLoading();
                if (response.isSuccess()) {
                    // For a first-time set, if the response carries a new emi and the user is
                    // still logged in, it replaces the stored one. The screen then closes without
                    // the re-login dialog.
                    if (firstPhoneLogin == 1) {
                        String jsonStr = "";
                        if (response.getData() != null) {
                            jsonStr = response.getData().getEmi();
                        }
                        if (!TextUtils.isEmpty(jsonStr)) {
                            if (AccountManager.isLoggedIn(ModifyPwdActivity.this)) {
                                AccountManager.currentUser.setEmi(jsonStr);
                                AccountManager.saveCurrentUser();
                                ModifyPwdActivity.this.finish();
                                return;
                            }
                        }
                    }
                    // Every other success ends the session: the emi is cleared and saved, the
                    // account is logged out, and the uid is broadcast so LoginActivity clears its
                    // saved credential.
                    if (AccountManager.isLoggedIn(ModifyPwdActivity.this)) {
                        AccountManager.currentUser.setEmi("");
                        AccountManager.saveCurrentUser();
                        String curUid = AccountManager.getLoginAccount();
                        AccountManager.logoutAccount(curUid);
                        EventBus.getDefault().post(new InvalidateEmiEvent(curUid));
                    }
                    MsgDialog.Builder builder = new MsgDialog.Builder(ModifyPwdActivity.this);
                    builder.title = "提示";
                    builder.message = "密码修改成功，需要重新登录";
                    // Setting cancelable to false keeps the dialog open until the positive button
                    // is pressed.
                    builder.cancelable = false;
                    builder.positiveText = "去登录";
                    builder.positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // In the forget flow the screen simply closes. Otherwise the saved
                            // login phone is cleared and the login screen opens before this one
                            // finishes.
                            if (forgetFlow) {
                                finish();
                            } else {
                                AppSetting.setLoginPhone("");
                                new LoginHelper().redirectToLogin(ModifyPwdActivity.this);
                                finish();
                            }
                        }
                    };
                    builder.create();
                } else {
                    UiUtil.showToast(response.getMsg());
                }
            }
        };
        // A one-key token takes priority over the forget flag, and firstPhoneLogin is passed only
        // to updatePassword.
        if (!TextUtils.isEmpty(oneKeyToken)) {
            SygNetService.bindAccount(oneKeyToken, md5Password, observer);
        } else if (forgetFlow) {
            SygNetService.loginAccount(phone, code, md5Password, observer);
        } else {
            SygNetService.updatePassword(phone, code, md5Password,
                    firstPhoneLogin, observer);
        }
    }
}
