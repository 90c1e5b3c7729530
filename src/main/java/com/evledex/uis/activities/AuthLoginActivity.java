/*
 * Handles a login authorization that another app requests through a deep link, then returns an
 * encrypted login result to that app by broadcast. init checks permissions, and initData validates
 * the link and reads appId, from, method and pkg. initView then either offers saved accounts in a
 * spinner or starts a login at once. Saved-account logins and any LoginEvent go through
 * finishLogin, which posts AuthLoginEvent(true) on EventBus; the subscriber for that event builds
 * the result, broadcasts it and closes. Cancels and failures route to close, which also ends the
 * process when MainActivity.MAIN_CREATED is set.
 */
package com.evledex.uis.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.accountshare.AccountHelper;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseValidCodeObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.PrivacyUpdateTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.events.AuthLoginEvent;
import com.evledex.tos.events.LoginEvent;
import com.evledex.uis.widget.PermissionDialog;
import com.evledex.uis.widget.PrivacyDialogFragment;
import com.evledex.util.DeviceInfo;
import com.evledex.util.IntentHelper;
import com.evledex.util.LOG;
import com.evledex.util.QQLoginHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.WechatLoginHelper;
import com.evledex.util.permission.PermissionUtil;
import com.evledex.util.validcode.NeedValidCodeException;
import com.evledex.util.validcode.ValidCodeHelper;
import com.calvenia.gamebox.sdk.util.DgCodecUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values compared with the method query parameter: qq and wechat pick the matching helper in
     * loginWithMethod, and app picks phone login through PhoneLoginActivity.
     */
    public static final String FROM_QQ = "qq";
    public static final String FROM_WECHAT = "wechat";
    public static final String FROM_APP = "app";
    public static final String TAG = "AuthLoginActivity";
    /**
     * Request code for PhoneLoginActivity; onActivityResult checks it together with
     * phoneLoginStarted.
     */
    public static final int REQUEST_PHONE_LOGIN = 1024;
    public Activity activity;
    public String callFrom;
    /**
     * Used as the suffix of the broadcast action and passed to both login helpers; when it is
     * empty, the AuthLoginEvent handler neither sends a result nor closes.
     */
    public String appId;
    public String method;
    /**
     * Target package of the result broadcast and source of the app icon; when it is empty, no icon
     * is loaded and no broadcast is sent.
     */
    public String packageName;
    public ImageView appIcon;
    public TextView loginButton;
    public TextView switchButton;
    public Spinner accountSpinner;

    public WechatLoginHelper wechatHelper;
    public QQLoginHelper qqHelper;

    /**
     * Set by init or after the permission request; initView shows the privacy dialog only when
     * this is true.
     */
    public boolean permissionGranted = false;
    /**
     * Set only by startLogin, so that onActivityResult treats a non-OK phone-login result as a
     * cancel and not as some other request.
     */
    public boolean phoneLoginStarted = false;

    @Override
    public int getLayoutRes() {
        return R.layout.b;
    }

    @Override
    public void init() {
        // Registered first so the Subscribe methods receive events posted during the whole flow;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Without all three permissions, loading waits until the dialog's callback requests them;
        // requestPermission then calls initData whether or not they were granted.
        permissionGranted = PermissionUtil.hasPermissions(this, permissions);
        if (permissionGranted) {
            initData();
        } else {
            new PermissionDialog(this, v -> requestPermission(permissions)).show();
        }
    }

    public final void initData() {
        activity = this;
        setTitle("APP授权登录");
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Missing data, a scheme, host or path that does not match exactly, or an unexpected from
        // value each finish the activity without sending any result.
        if (data != null) {
            String scheme = data.getScheme();
            String host = data.getHost();
            String path = data.getPath();
            Log.e(TAG, "scheme：" + scheme + "，host：" + host + "，path：" + path);
            if (TextUtils.equals(scheme, "dgboxauth")
                    && TextUtils.equals(host, "com.calvenia.gamebox")
                    && TextUtils.equals(path, "/auth")) {
                appId = data.getQueryParameter("appId");
                callFrom = data.getQueryParameter("from");
                Log.e(TAG, "mAppId：" + appId + "，mCallFrom：" + callFrom);
                if ("dgboxsdk".equals(callFrom)) {
                    method = data.getQueryParameter("method");
                    Log.e(TAG, "method：" + method);
                    // Caller package from the pkg parameter; it becomes the broadcast target and
                    // the source of the icon.
                    packageName = data.getQueryParameter("pkg");
                    initView();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    public final void initView() {
        appIcon = (ImageView) findViewById(R.id.Y0);
        loginButton = (TextView) findViewById(R.id.b0);
        switchButton = (TextView) findViewById(R.id.F8);
        loginButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);

        loadAppIcon();

        accountSpinner = (Spinner) findViewById(R.id.W9);
        // post defers the call until after layout so that getMeasuredHeight is real; the offset
        // makes the dropdown open below the spinner instead of covering it.
        accountSpinner.post(new Runnable() {
            @Override
            public void run() {
                accountSpinner.setDropDownVerticalOffset(accountSpinner.getMeasuredHeight());
            }
        });
        AccountHelper helper = AccountHelper.getInstance(SygApp.getInstance());
        List<UserTO> userList = helper.getUserList();
        // With saved accounts the user picks one; a null or empty list skips the picker and starts
        // login immediately.
        if (userList != null && !userList.isEmpty()) {
            AccountAdapter accountAdapter = new AccountAdapter(this, userList);
            accountSpinner.setAdapter(accountAdapter);
            // The switch button's label follows method, and clicking it runs the matching
            // alternative login.
            if (FROM_QQ.equals(method)) {
                switchButton.setText(R.string.k);
            } else if (FROM_WECHAT.equals(method)) {
                switchButton.setText(R.string.l);
            } else {
                switchButton.setText(R.string.j);
            }

            // After permission denial the privacy dialog is skipped; its negative button counts as
            // a cancel and closes.
            if (permissionGranted) {
                // Built locally with auth set, only to supply the dialog's title and tip text.
                PrivacyUpdateTO.PrivacyChangedTO privacy = new PrivacyUpdateTO.PrivacyChangedTO();
                privacy.setChangeTip(getString(R.string.m));
                privacy.setChangeTitle(getString(R.string.n));
                privacy.setAuth(true);
                PrivacyDialogFragment.showPrivacyDialog(AuthLoginActivity.this, privacy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            close();
                        }
                    }
                });
            }
        } else {
            startLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A phone-login result that is not RESULT_OK cancels the whole flow; every other result
        // falls through to the QQ helper, if one exists, and to super.
        if (phoneLoginStarted && requestCode == REQUEST_PHONE_LOGIN) {
            if (resultCode != RESULT_OK) {
                close();
                return;
            }
        }

        if (qqHelper != null) {
            qqHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel, so it exits through close rather than a plain finish.
        close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b0:
                // getSelectedItem goes through AccountAdapter.getItem; with no selection the click
                // does nothing.
                UserTO user = (UserTO) accountSpinner.getSelectedItem();
                if (user == null) {
                    return;
                }
                loginAccount(user);
                break;
            case R.id.F8:
                // For app, the switch button calls IntentHelper.loginWithOneKey; any other method
                // repeats loginWithMethod, which ignores an empty or unknown method.
                if (FROM_APP.equals(method)) {
                    IntentHelper.loginWithOneKey(this);
                } else {
                    loginWithMethod(method);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AuthLoginEvent(AuthLoginEvent event) {
        endLoading();
        if (!event.success) {
            close();
            return;
        }
        if (!TextUtils.isEmpty(appId)) {
            Intent intent = new Intent();
            intent.putExtra("dgboxresult", buildLoginResult(event));
            intent.setAction("com.calvenia.gamebox.auth." + appId);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
                sendBroadcast(intent);
                LOG.logDebug(TAG, "send login result");
            }
            close();
        }
    }

    public final void close() {
        // finishAndRemoveTask drops this task from recents; when MAIN_CREATED is set, the whole
        // affinity is finished and the process is killed, so no code placed after a close call can
        // count on running.
        finishAndRemoveTask();
        if (MainActivity.MAIN_CREATED) {
            finishAffinity();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIDInfo(IDCardTO card) {
        if (wechatHelper != null) {
            wechatHelper.verifyIdCard(card);
        }
        if (qqHelper != null) {
            qqHelper.submitIdCard(card);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A LoginEvent from any sender ends the authorization the same way a saved-account login
        // does; event.user must be non-null.
        finishLogin(event.user);
    }

    public final void requestPermission(String[] permissions) {
        PermissionUtil.Builder builder = new PermissionUtil.Builder();
        builder.activity = this;
        builder.build()
                .request("需要获取文件权限和手机信息权限",
                        permissions, (granted, denied) -> {
                            // The flag comes from a fresh check, not from the callback's lists.
                            // initData runs in every case, so with permissions denied the view
                            // still appears but without the privacy dialog.
                            permissionGranted = PermissionUtil.hasPermissions(this, permissions);
                            initData();
                        });

    }

    public final void finishLogin(UserTO user) {
        // The token is read before AccountManager.login and written back to currentUser
        // afterwards, so currentUser holds this user's token whatever login stores.
        String seAccessToken = user.getSeAccessToken();
        AccountManager.login(user);
        AccountManager.currentUser.setSeAccessToken(seAccessToken);
        // Posting rather than handling the event directly sends the result through the MAIN-thread
        // subscriber, which builds and broadcasts it.
        EventBus.getDefault().post(new AuthLoginEvent(true));
    }

    public final void loginAccount(final UserTO user) {
        // When the server demands a verification code, ValidCodeHelper runs the check and then
        // retries loginAccount with the same saved user; network errors only show a toast, and the
        // screen stays open.
        BaseValidCodeObserver<ResponseTO<UserTO>> callback = new BaseValidCodeObserver<ResponseTO<UserTO>>(this) {

            @Override
            public void onNeedValidCode(@NonNull NeedValidCodeException e) {
                ValidCodeHelper.verifyAndRun(AuthLoginActivity.this, e.getValidParams(), "user/login", new Runnable() {
                    @Override
                    public void run() {
                        loginAccount(user);
                    }
                });
            }

            @Override
            public void onSimpleError(Throwable e) {
                e.printStackTrace();
                UiUtil.showToast("登录失败!");
            }

            @Override
            public void onNext(ResponseTO<UserTO> response) {
                // A null response, a failure flag or missing data each show the server message
                // when there is one, otherwise a generic failure, and return without finishing.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        UiUtil.showToast("登录失败:" + response.getMsg());
                    } else {
                        UiUtil.showToast("登录失败!");
                    }
                    return;
                }
                UserTO user = response.getData();
                // A user without an access token also counts as a failure; finishLogin runs only
                // with a non-empty token.
                if (!TextUtils.isEmpty(user.getSeAccessToken())) {
                    finishLogin(user);
                } else {
                    UiUtil.showToast("登录失败:" + response.getMsg());
                }
            }
        };
        // Logs in with only the saved account's uid and emi.
        SygNetService.loginWithCredentials(user.getUid(), user.getEmi(), callback);
    }

    public final void startLogin() {
        // For app, PhoneLoginActivity is opened for a result; any other method goes to
        // loginWithMethod, and an empty or unknown method leaves the screen idle.
        if (FROM_APP.equals(method)) {
            phoneLoginStarted = true;
            Intent intent = new Intent(this, PhoneLoginActivity.class);
            startActivityForResult(intent, REQUEST_PHONE_LOGIN);
        } else {
            loginWithMethod(method);
        }
    }

    public final String buildLoginResult(AuthLoginEvent event) {
        // The map holds four keys: method, the login token, currentUser's emi and a device id. It
        // is serialised with Gson and encrypted by DgCodecUtil before being returned, and only the
        // key names are logged, never the values.
        HashMap<String, String> result = new HashMap<>();
        result.put("method", method);
        result.put("token", AccountManager.getLoginToken());
        result.put("emi", AccountManager.currentUser.getEmi());
        result.put("udid", DeviceInfo.getDeviceId2(this));
        Gson gson = new Gson();
        String resultString = gson.toJson(result);
        LOG.logDebug(TAG, "raw keys=" + result.keySet());
        String encryptString = DgCodecUtil.encryptString(resultString);
        return encryptString;
    }

    public final void loadAppIcon() {
        // With an empty package, or a package that is not installed (the exception is caught), the
        // layout's default icon stays.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            Drawable drawable = info.applicationInfo.loadIcon(getPackageManager());
            if (drawable != null) {
                appIcon.setImageDrawable(drawable);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void loginWithMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        // Each helper is created on first use and reused on later clicks. Only QQ shows loading,
        // which the AuthLoginEvent handler ends, and a method other than these two does nothing.
        switch (method) {
            case AuthLoginActivity.FROM_WECHAT:
                if (wechatHelper == null) {
                    wechatHelper = new WechatLoginHelper(activity, appId);
                }
                wechatHelper.loginWithWechat();
                break;
            case AuthLoginActivity.FROM_QQ:
                showLoading();
                if (qqHelper == null) {
                    qqHelper = new QQLoginHelper(activity, appId);
                }
                qqHelper.startLogin();
                break;
        }
    }

    /**
     * Holds the three views of one account row so that getAccountView can reuse the row through
     * its view tag.
     */
    public static class AccountItemViewHolder {

        public TextView nameView;
        public TextView userIdView;
        public ImageView indicatorView;

        public AccountItemViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.s);
            userIdView = (TextView) itemView.findViewById(R.id.r);
            indicatorView = (ImageView) itemView.findViewById(R.id.U2);
        }

        public void bind(UserTO user) {

            // The display name falls back from nickname to username to the numeric uid; an empty
            // nickname with username "bob" shows bob, and both empty show the uid, such as 10086.
            String nickName = user.getNickname();
            if (TextUtils.isEmpty(nickName)) {
                nickName = user.getUsername();
                if (TextUtils.isEmpty(nickName)) {
                    nickName = String.valueOf(user.getUidAsLong());
                }
            }
            nameView.setText(nickName);
            // The second line always shows the uid, even when the name line already falls back to
            // it.
            userIdView.setText(String.valueOf(user.getUidAsLong()));
        }
    }

    /**
     * Serves the list passed in by reference through its own getCount and getItem, not through
     * ArrayAdapter's internal list.
     */
    public static class AccountAdapter extends ArrayAdapter<UserTO> {

        public final Context context;
        public final List<UserTO> accounts;
        public final LayoutInflater inflater;

        public AccountAdapter(Context context, List<UserTO> accounts) {
            super(context, R.layout.b1);
            this.context = context;
            this.accounts = accounts;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return accounts == null ? 0 : accounts.size();
        }

        @Override
        public UserTO getItem(int i) {
            return accounts == null ? null : accounts.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are positions, so they change whenever the list order changes.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getAccountView(false, position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getAccountView(true, position, convertView, parent);
        }

        public final View getAccountView(boolean dropDown, int position, View convertView, ViewGroup parent) {
            AccountItemViewHolder holder;
            View convert;
            // A recycled view is reused only when its tag is an AccountItemViewHolder; otherwise a
            // new row is inflated with a 280dp minimum width and tagged with its holder.
            if (convertView == null
                    || convertView.getTag() == null
                    || !(convertView.getTag() instanceof AccountItemViewHolder)) {
                convert = inflater.inflate(R.layout.b1, parent, false);
                convert.setMinimumWidth(ScreenUtil.dp2px(280.0F));
                holder = new AccountItemViewHolder(convert);
                convert.setTag(holder);
            } else {
                holder = (AccountItemViewHolder) convertView.getTag();
                convert = convertView;
            }
            UserTO user = getItem(position);
            holder.bind(user);
            // The indicator shows in the collapsed spinner and is hidden, while keeping its space,
            // in the dropdown list.
            holder.indicatorView.setVisibility(dropDown ? View.INVISIBLE : View.VISIBLE);
            return convert;
        }
    }

}
