/*
 * Login screen for account and password, with a dropdown of saved accounts and entries to QQ,
 * WeChat, one-key login and phone verification. Picking a saved account fills token and uid from
 * it, and any later edit of the password clears them. doLogin uses their presence to choose
 * between a credential login and an account-and-password login. init registers with EventBus and
 * onDestroy unregisters, so the event handlers run only while the screen exists. A successful
 * login posts a LoginEvent, which onLogin receives to return RESULT_OK and close.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.accountshare.AccountHelper;
import com.evledex.accountshare.LoginTO;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseValidCodeObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.events.InvalidateEmiEvent;
import com.evledex.tos.events.LoginEvent;
import com.evledex.uis.adapters.UserNameAdapter;
import com.evledex.uis.widget.MaxDropDownAutoCompleteTextView;
import com.evledex.uis.widget.SimpleTextWatcher;
import com.evledex.util.AppSetting;
import com.evledex.util.DialogHelper;
import com.evledex.util.IntentHelper;
import com.evledex.util.OsUtil;
import com.evledex.util.PowerfulInputFilter;
import com.evledex.util.QQLoginHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.Util;
import com.evledex.util.WechatLoginHelper;
import com.evledex.util.track.Tracker;
import com.evledex.util.validcode.NeedValidCodeException;
import com.evledex.util.validcode.ValidCodeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * Saved accounts, index-aligned with the adapter's name list built in setupAccountAdapter; a
     * removal must hit both lists at the same position.
     */
    public List<UserTO> userList;

    public MaxDropDownAutoCompleteTextView accountInput;

    public EditText passwordInput;

    public CheckBox agreeCheck;

    public ImageView dropArrow;

    public WechatLoginHelper wechatLoginHelper;
    public QQLoginHelper qqLoginHelper;

    //所选历史账号的登录凭证(emi)和账号
    public String token;
    public String uid;

    @Override
    public int getLayoutRes() {
        return R.layout.s;
    }

    @Override
    public void init() {
        // Registration lets LoginEvent, IDCardTO and InvalidateEmiEvent reach this screen; it is
        // balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initView();
        // This runs after initView because filling a saved account writes into the inputs and the
        // drop arrow found there.
        loadAccounts();

        //初始化微信登录辅助类
        wechatLoginHelper = new WechatLoginHelper(this, null);
        qqLoginHelper = new QQLoginHelper(this, null);
    }

    public final void initView() {
        fullScreen();

        accountInput = findViewById(R.id.V);
        passwordInput = findViewById(R.id.W);
        agreeCheck = findViewById(R.id.U);
        dropArrow = findViewById(R.id.Y);
        TextView verifyPhoneView = findViewById(R.id.a0);
        ImageView passwordClearView = findViewById(R.id.Z);

        // Any change to the password drops the saved credential, so a password the user types is
        // sent through the account-and-password path.
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                token = null;
                uid = null;
            }
        });
        UiUtil.bindClearButton(accountInput, findViewById(R.id.X));
        UiUtil.bindClearButton(passwordInput, passwordClearView);
        // Changing the account clears the password, and through the watcher above that also clears
        // token and uid.
        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                passwordInput.setText("");
            }
        });

        findViewById(R.id.b0).setOnClickListener(this::onLoginClick);
        verifyPhoneView.setOnClickListener(this::onVerifyPhoneClick);
        UiUtil.setUserProtocolLinks(agreeCheck);
        agreeCheck.setChecked(false);
        dropArrow.setOnClickListener(this::onClearClick);
        findViewById(R.id.c0).setOnClickListener(this::onRegisterClick);
        findViewById(R.id.u0).setOnClickListener(this::onQqLoginClick);
        findViewById(R.id.v0).setOnClickListener(this::onWechatLoginClick);

        // Passwords are limited to 16 printable characters and accounts to 20 username characters;
        // doLogin also requires at least 6 password characters.
        passwordInput.setFilters(
                new InputFilter[]{PowerfulInputFilter.createPrintableFilter(16)});
        accountInput.setFilters(
                new InputFilter[]{PowerfulInputFilter.createUsernameFilter(20)});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the QQ helper receives the result of the screen it started.
        qqLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 验证手机号
     */
    private void onVerifyPhoneClick(View v) {
        openVerifyPhone();
    }

    /**
     * 清空账号并显示历史账号下拉框
     */
    private void onClearClick(View v) {
        clearAccount();
    }

    /**
     * 一键登录
     */
    private void onRegisterClick(View v) {
        IntentHelper.loginWithOneKey(this);
    }

    private void onQqLoginClick(View v) {
        loginByQq();
    }

    /**
     * 微信登录
     */
    private void onWechatLoginClick(View view) {
        loginByWechat();
    }

    private void onLoginClick(View v) {
        doLogin(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIDInfo(IDCardTO idCardTO) {
        doLogin(idCardTO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 加载已保存的账号并填充自动补全列表
     */
    public final void loadAccounts() {
        userList = AccountHelper.getInstance(SygApp.getInstance()).getUserList();
        Iterator<UserTO> it = userList.iterator();
        // When AppSetting.accountChangedFlag is set, only users whose isBuyUser is true are kept;
        // otherwise the whole saved list is used.
        boolean accountChangeFlag = AppSetting.accountChangedFlag;
        Util.getChannel(SygApp.instance);
        while (it.hasNext()) {
            UserTO user = it.next();
            if (accountChangeFlag) {
                if (!user.isBuyUser()) {
                    it.remove();
                }
            }
        }
        setupAccountAdapter();
        // The first remaining account is prefilled. The arrow that opens the list appears only
        // with two or more accounts, since a single account is already filled.
        if (userList.size() > 0) {
            fillAccount(0);
        }
        if (userList.size() > 1) {
            UiUtil.show2(dropArrow);
        }
    }

    /**
     * Checks run in order: empty account, then a trimmed password outside 6–16 characters, then an
     * unchecked agreement. The first failure shows its toast and stops the login.
     */
    public final void doLogin(final IDCardTO idCardTO) {
        final String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            UiUtil.showToast(getString(R.string.Q1));
            return;
        }

        int length = password.length();
        if (TextUtils.isEmpty(password) || length < 6 || length > 16) {
            UiUtil.showToast(getString(R.string.S1));
            return;
        }
        if (!agreeCheck.isChecked()) {
            UiUtil.showToast(getString(R.string.c));
            return;
        }

        DialogHelper.showLoading(this, getString(R.string.V1));
        // This path tells the valid-code check which request it guards, and it follows the same
        // token test as the request chosen below.
        final String url = TextUtils.isEmpty(token) ? "user/loginAccount" : "user/login";//登录接口路径
        BaseValidCodeObserver<ResponseTO<UserTO>> observer =
                new BaseValidCodeObserver<ResponseTO<UserTO>>(this) {

                    @Override
                    public void onNeedValidCode(@NonNull NeedValidCodeException e) {
                        DialogHelper.dismissLoading();
                        ValidCodeHelper.verifyAndRun(
                                LoginActivity.this, e.getValidParams(), url, new Runnable() {
                                    @Override
                                    public void run() {
                                        doLogin(idCardTO);
                                    }
                                });
                    }

                    @Override
                    public void onSimpleError(Throwable e) {
                        UiUtil.showErrorToast(getString(R.string.R1), e);
                        DialogHelper.dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseTO<UserTO> userResp) {
                        DialogHelper.dismissLoading();
                        if (userResp == null) {
                            UiUtil.showToast(getString(R.string.R1));
                            return;
                        }

                        if (!userResp.isSuccess()) {
                            UiUtil.showToast(userResp.getMsg());
                            return;
                        }
                        UserTO user = userResp.getData();
                        String nickName = user.getDisplayOrEmpty();
                        if (StrUtil.isPhoneNumber(account) && TextUtils.isEmpty(nickName)) {
                            String.valueOf(user.getUidAsLong());
                        }
                        // On success the user is stored and the saved login phone is cleared.
                        // Tracker.trackLogin fires only when isRegist is true. The posted
                        // LoginEvent then reaches onLogin, which closes this screen.
                        AccountManager.login(user);
                        AppSetting.setLoginPhone("");
                        if (user.isRegist()) {
                            Tracker.trackLogin("0");
                        }
                        EventBus.getDefault().post(new LoginEvent(user));
                    }
                };
        // With no saved credential, the trimmed account and password go through
        // SygNetService.changePassword. Otherwise the saved uid and its emi go through
        // loginWithCredentials, and the password field's content is not sent.
        if (TextUtils.isEmpty(token)) {
            SygNetService.changePassword(account, password, observer);
        } else {
            String emi = token;
            SygNetService.loginWithCredentials(uid, emi, observer);
        }
    }

    /**
     * QQ登录
     */
    public final void loginByQq() {
        // Third-party logins need the agreement checked, the same rule doLogin applies.
        if (!agreeCheck.isChecked()) {
            UiUtil.showToast(getString(R.string.c));
            return;
        }
        qqLoginHelper.startLogin();
    }

    /**
     * 微信登录
     */
    public final void loginByWechat() {
        if (!agreeCheck.isChecked()) {
            UiUtil.showToast(getString(R.string.c));
            return;
        }
        wechatLoginHelper.loginWithWechat();
    }

    public final void clearAccount() {
        accountInput.setText("");
        // The dropdown opens on a 100 ms delay posted to the input, so it runs after the text has
        // been cleared.
        accountInput.postDelayed(
                LoginActivity.this::showAccountDropDown, 100);
    }

    public final void setupAccountAdapter() {
        // Display names are added in userList order, so a given position refers to the same
        // account in both lists.
        final ArrayList<String> strArr = new ArrayList<>(userList.size());
        for (int i = 0; i < userList.size(); i++) {
            strArr.add(AccountManager.getDisplayName(userList.get(i)));
        }
        final UserNameAdapter adapter = new UserNameAdapter(
                this, R.layout.M2, R.id.I6, strArr);
        adapter.listener = new UserNameAdapter.NameClickListener() {
            @Override
            public void onNameClicked(int position) {
                removeAccountHistory(adapter, strArr, position);
            }
        };
        accountInput.setAdapter(adapter);
        accountInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onHistoryItemSelected(adapter, parent, view, position, id);
            }
        });
        // The dropdown is capped at three items, each 40 dp high.
        accountInput.setMaxDropDownItemCount(3);
        accountInput.setItemHeight(ScreenUtil.dp2px(40));
    }

    private void removeAccountHistory(UserNameAdapter adapter, ArrayList<String> strArr,
            int position) {
        // The same position is removed from the name list, the adapter and userList, and the
        // account is deleted from storage. The filter reruns on the current text so the shown list
        // updates. With no names left, the arrow is hidden and the dropdown closed.
        adapter.remove(strArr.remove(position));
        adapter.getFilter().filter(accountInput.getText());
        AccountHelper accountHelper = AccountHelper.getInstance(this);
        accountHelper.deleteUser(userList.remove(position).getUid());
        if (adapter.getCount() == 0) {
            UiUtil.hide(dropArrow);
            accountInput.dismissDropDown();
        }
    }

    private void onHistoryItemSelected(UserNameAdapter adapter, AdapterView<?> parent, View view,
            int position, long id) {
        // The selected display name is compared with each saved uid. Because the loop does not
        // break, the last match wins; with no match, the inputs stay as the dropdown set them.
        String item = (String) adapter.getItem(position);
        int pos = -1;
        for (int i = 0; i < userList.size(); i++) {
            if (item.equals(userList.get(i).getUid())) {
                pos = i;
            }
        }

        if (pos != -1) {
            fillAccount(pos);
        }
    }

    private void showAccountDropDown() {
        accountInput.showDropDown();
    }

    public final void fillAccount(int position) {
        // Order matters here: setting the account clears the password, and both text changes null
        // token and uid, so those two are assigned last. A saved emi puts a placeholder in the
        // password field. Without one, token becomes empty and doLogin takes the
        // account-and-password path.
        LoginTO user = userList.get(position);
        accountInput.setText(user.getUid());
        if (!TextUtils.isEmpty(user.getEmi())) {
            passwordInput.setText(R.string.G0);
        }
        passwordInput.requestFocus();
        passwordInput.setSelection(passwordInput.getText().length());
        token = user.getEmi();
        uid = user.getUid();
    }

    public final void openVerifyPhone() {
        Intent intent = new Intent(this, VerifyPhoneActivity.class);
        intent.putExtra("type", 1);
        OsUtil.startActivitySafely(this, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvalidateEmiEvent(InvalidateEmiEvent event) {
        // Clears the stored credential of the matching saved user. If that account is showing, the
        // password is emptied too, which also clears token and uid through the password watcher.
        if (event != null && userList != null) {
            Iterator<UserTO> iter = userList.iterator();
            while (iter.hasNext()) {
                UserTO user = iter.next();
                if (TextUtils.equals(user.getUid(), event.getUid())) {
                    user.setEmi("");
                    break;
                }
            }
            if (TextUtils.equals(accountInput.getText().toString().trim(), event.getUid())) {
                passwordInput.setText("");
            }
        }
    }
}
