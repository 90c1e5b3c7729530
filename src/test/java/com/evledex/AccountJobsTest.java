/*
 * Robolectric tests that drive the app's account screens from a started MainActivity and then
 * check the result on the server. Each test starts the app with AppStartTest.startApp and moves
 * between screens by clicking views and taking started activities with next. It waits on toasts,
 * dialogs or finishing screens through waitFor, then checks AccountManager or asks the server
 * directly through callWith. setUp and endProcess both clear the in-memory login, the saved last
 * account and MainActivity.MAIN_CREATED, so tests do not depend on their order. restart stands for
 * a cold start that keeps saved accounts, and SMS codes are read back from BoxServer.smsCode.
 */
package com.evledex;

import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.next;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvenia.gamebox.sdk.util.DgCodecUtil;
import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.net.DefaultHttpExecutor;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.evledex.accountshare.AccountHelper;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.datas.AppConstants;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNet;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.SmsResultTO;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.ThirdLoginTO;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.uis.activities.AuthLoginActivity;
import com.evledex.uis.activities.BindPhoneActivity;
import com.evledex.uis.activities.IDCardActivity;
import com.evledex.uis.activities.LoginActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.ModifyPwdActivity;
import com.evledex.uis.activities.PhoneLoginActivity;
import com.evledex.uis.activities.SettingActivity;
import com.evledex.uis.activities.UserInfoActivity;
import com.evledex.uis.activities.VerifyPhoneActivity;
import com.evledex.util.AppSetting;
import com.evledex.util.IntentHelper;
import com.evledex.util.PreferUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.Util;

import gamebox.server.BoxServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs from the app's start against the replacement server (AccountRoutes): password
 * login with saved accounts, phone + SMS login and registration, auto register and auto login,
 * one-key / WeChat / QQ (their services missing), app-to-app login, forgot and change password,
 * bind phone, real name, profile, logout, and the branches they rest on. Each test uses accounts
 * of its own (stubs/data/account.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Running the same reset before each test as well as after it covers whatever state this
     * process carried in from tests that ran earlier.
     */
    @Before
    public void setUp() {
        endProcess();
    }

    /** leaves the next test (of any class) a fresh process: no account logged in, no MainActivity */
    @After
    public void endProcess() {
        // Blanking LAST_LOGIN_ACCOUNT_KEY stops the next start from logging back in by itself,
        // which autoLoginWithLastAccount shows it otherwise does.
        AccountManager.logout();
        PreferUtil.getInstance().putString(AppConstants.LAST_LOGIN_ACCOUNT_KEY, "");
        // the earlier test's MainActivity is never destroyed: its process-wide flag would keep
        // SplashActivity from starting a new one
        MainActivity.MAIN_CREATED = false;
    }

    /** The process ends (its memory goes, the saved account stays) and the app starts again. */
    static MainActivity restart() throws Exception {
        // Unlike endProcess, this keeps LAST_LOGIN_ACCOUNT_KEY and the saved accounts, so the new
        // start can log back in on its own. ShadowDialog.reset drops the earlier run's dialogs, so
        // getLatestDialog sees only new ones.
        AccountManager.logout();
        MainActivity.MAIN_CREATED = false;
        ShadowDialog.reset();
        return startApp();
    }

    /**
     * Wrong password, then the right one with the saved-account box ticked, then logout from
     * settings and a login picked from the saved list.
     */
    @Test
    public void passwordLoginSavedAccountAndLogout() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = openPasswordLogin(main);
        type(login, R.id.V, "zhanghao01");
        type(login, R.id.W, "wrongpw1");
        ((CheckBox) login.findViewById(R.id.U)).setChecked(true);
        login.findViewById(R.id.b0).performClick();
        // The toast comes after the network answer, hence waitFor; no login may have happened.
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AccountManager.isLoggedIn(main));
        type(login, R.id.W, "mima0001");
        login.findViewById(R.id.b0).performClick();
        // The latest toast is the failure message, so a failed login reports what the app showed.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(login::isFinishing));
        // The login account is the uid, not the typed account name.
        assertEquals("20001", AccountManager.getLoginAccount());
        // Kept to show later that the server refuses it after logout and that a new login gets a
        // different token.
        String token = AccountManager.getLoginToken();

        // 设置 → 退出登录: the server ends the token too
        SettingActivity setting = openSetting(main);
        tap(setting.getWindow().getDecorView(), "退出登录");
        assertTrue(waitFor(setting::isFinishing));
        assertFalse(AccountManager.isLoggedIn(main));
        // callWith sends loadUserInfo under the old token with no app login; 302 is the same
        // answer that sessionEndedByAResetLogsOutOn302 relies on.
        assertEquals(302, ((ResponseTO<?>) AccountJobsTest.<ResponseTO<UserInfoTo>>callWith(token, SygNetService::loadUserInfo)).getCode());

        // the saved account is picked from the list and logs in with its credential
        login = openPasswordLogin(main);
        AutoCompleteTextView accountInput = login.findViewById(R.id.V);
        ListAdapter accounts = accountInput.getAdapter();
        // Finds the saved account's row in the dropdown adapter; -1 remains when it was not saved,
        // and the next assertion then reports the count.
        int position = -1;
        for (int i = 0; i < accounts.getCount(); i++) {
            if ("20001".equals(accounts.getItem(i))) position = i;
        }
        assertTrue("saved accounts: " + accounts.getCount(), position >= 0);
        accountInput.showDropDown();
        // Calls the dropdown's item listener as a tap on that row would, with null views and the
        // position as both position and id.
        accountInput.getOnItemClickListener().onItemClick(null, null, position, position);
        assertEquals("20001", accountInput.getText().toString());
        // Picking a saved account fills the password field with six asterisks rather than the
        // password.
        assertEquals("******", text(login, R.id.W));
        ((CheckBox) login.findViewById(R.id.U)).setChecked(true);
        login.findViewById(R.id.b0).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(login::isFinishing));
        assertEquals("20001", AccountManager.getLoginAccount());
        // The second login issues a new token.
        assertNotEquals(token, AccountManager.getLoginToken());
    }

    @Test
    public void phoneLoginRegistersAndSetsPassword() throws Exception {
        MainActivity main = startApp();
        PhoneLoginActivity phoneLogin = openPhoneLogin(main);
        // the screen's own check: no phone, no code request
        phoneLogin.findViewById(R.id.r0).performClick();
        // Asserted without waiting, since this check runs inside the click and sends nothing.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = "13900000011";
        type(phoneLogin, R.id.o0, phone);
        phoneLogin.findViewById(R.id.r0).performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // BoxServer keeps the code it sent, looked up by phone and by the same second argument
        // used for this screen.
        String code = BoxServer.smsCode(phone, 1);
        ((CheckBox) phoneLogin.findViewById(R.id.m0)).setChecked(true);
        // Uses whichever of two fixed codes differs from the real one, so the wrong code can never
        // match by chance.
        type(phoneLogin, R.id.n0, code.equals("000000") ? "111111" : "000000");
        phoneLogin.findViewById(R.id.s0).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AccountManager.isLoggedIn(main));

        type(phoneLogin, R.id.n0, code);
        phoneLogin.findViewById(R.id.s0).performClick();
        // a new phone registers and goes on to set its password
        ModifyPwdActivity setPwd = next(phoneLogin, ModifyPwdActivity.class);
        assertTrue(AccountManager.isLoggedIn(main));
        // An account registered by phone has the phone number as its username.
        assertEquals(phone, AccountManager.getCurrentUser().getUsername());
        type(setPwd, R.id.f0, "xinmima11");
        type(setPwd, R.id.g0, "xinmima11");
        setPwd.findViewById(R.id.j0).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(setPwd::isFinishing));
        // A direct server login with the new password proves it was stored.
        ResponseTO<?> byPassword = passwordLogin(phone, "xinmima11");
        assertTrue(byPassword.getMsg(), byPassword.isSuccess());
        // the code was used: it logs in no more
        ResponseTO<?> again = (ResponseTO<?>) AccountJobsTest.<ResponseTO<UserTO>>callWith(null, o -> SygNetService.quickLogin(phone, code, o));
        assertEquals(1003, again.getCode());
    }

    @Test
    public void forgotPasswordResetsIt() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = openPasswordLogin(main);
        // The forgot-password link is found by its text and tapped.
        tap(login.getWindow().getDecorView(), "忘记密码");
        VerifyPhoneActivity verify = next(login, VerifyPhoneActivity.class);
        String phone = "13900000002";
        type(verify, R.id.apl_et_phone, phone);
        verify.findViewById(R.id.apl_tv_get_code).performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The code is read from BoxServer rather than from any screen.
        type(verify, R.id.apl_et_code, BoxServer.smsCode(phone, 4));
        verify.findViewById(R.id.apl_btn_next).performClick();
        ModifyPwdActivity reset = next(verify, ModifyPwdActivity.class);
        type(reset, R.id.f0, "xinmima02");
        type(reset, R.id.g0, "xinmima02");
        reset.findViewById(R.id.j0).performClick();
        // waitDialog waits until the latest dialog shows the success text; its button is then
        // tapped.
        tap(waitDialog("密码修改成功").getWindow().getDecorView(), "去登录");
        // Checked without waiting, so the dialog button must finish the reset screen within the
        // same click.
        assertTrue(reset.isFinishing());
        // The old password gets code 1002 and the new one succeeds, so the reset reached the
        // server.
        assertEquals(1002, passwordLogin("zhanghao02", "mima0002").getCode());
        assertTrue(passwordLogin("zhanghao02", "xinmima02").isSuccess());
    }

    @Test
    public void changePasswordFromUserInfoLogsOut() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao03", "mima0003");
        UserInfoActivity info = openUserInfo(main);
        // The screen shows the bound phone masked by StrUtil.maskPhone; the test builds the same
        // mask to find and tap that row.
        String masked = StrUtil.maskPhone("13900000003");
        assertTrue(waitFor(() -> masked.equals(text(info, R.id.tv_phone))));
        tap(info.getWindow().getDecorView(), masked);
        VerifyPhoneActivity verify = next(info, VerifyPhoneActivity.class);
        // the bound phone is shown, not typed: the code goes to the account's own phone
        verify.findViewById(R.id.apl_tv_get_code).performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(verify, R.id.apl_et_code, BoxServer.smsCode("13900000003", 4));
        verify.findViewById(R.id.apl_btn_next).performClick();
        ModifyPwdActivity change = next(verify, ModifyPwdActivity.class);
        type(change, R.id.f0, "xinmima03");
        type(change, R.id.g0, "xinmima03");
        change.findViewById(R.id.j0).performClick();
        tap(waitDialog("密码修改成功").getWindow().getDecorView(), "去登录");
        // Unlike the forgot-password flow, this one goes on to LoginActivity with the account
        // logged out.
        next(change, LoginActivity.class);
        assertFalse(AccountManager.isLoggedIn(main));
        assertEquals(1002, passwordLogin("zhanghao03", "mima0003").getCode());
        assertTrue(passwordLogin("zhanghao03", "xinmima03").isSuccess());
    }

    @Test
    public void sessionEndedByAResetLogsOutOn302() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao08", "mima0008");
        // the password is reset elsewhere (the forgot-password requests): the server ends the sessions
        String phone = "13900000008";
        // The reset runs through the wrappers directly: a code request, then loginAccount with
        // that code and the new password hashed by StrUtil.sha256Hex.
        ResponseTO<SmsResultTO> sms = answer(null, o -> SygNetService.sendSmsCode(phone, 4, o));
        assertTrue(sms.isSuccess());
        ResponseTO<UserTO> reset = answer(null, o -> SygNetService.loginAccount(phone, BoxServer.smsCode(phone, 4),
                StrUtil.sha256Hex("xinmima08"), o));
        assertTrue(reset.getMsg(), reset.isSuccess());
        // the next request of a logged-in screen answers 302: logged out, and the screen closes
        UserInfoActivity info = openUserInfo(main);
        // No tap is involved: the screen closing and the logout both follow from the server's
        // answer to the ended token.
        assertTrue(waitFor(info::isFinishing));
        assertFalse(AccountManager.isLoggedIn(main));
    }

    @Test
    public void bindPhoneFromUserInfo() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao04", "mima0004");
        UserInfoActivity info = openUserInfo(main);
        assertTrue(waitFor(() -> "未绑定".equals(text(info, R.id.tv_phone))));
        tap(info.getWindow().getDecorView(), "未绑定");
        BindPhoneActivity bind = next(info, BindPhoneActivity.class);
        // a phone belongs to one account
        type(bind, R.id.k, "13900000001");
        bind.findViewById(R.id.o).performClick();
        assertTrue(waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast())));
        String phone = "13900000014";
        type(bind, R.id.k, phone);
        bind.findViewById(R.id.o).performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(bind, R.id.j, BoxServer.smsCode(phone, 3));
        bind.findViewById(R.id.n).performClick();
        // The toast text is checked after waiting for the screen to finish, since the wait ends as
        // soon as it finishes.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(bind::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The user-info screen underneath updates its phone row to the masked new phone.
        assertTrue(waitFor(() -> StrUtil.maskPhone(phone).equals(text(info, R.id.tv_phone))));
    }

    @Test
    public void changePhoneAfterUnbindingTheOld() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao05", "mima0005");
        // the unbind entry, as IntentHelper opens it for the bound phone
        IntentHelper.startBindPhoneUnbindNum(main, "13900000005");
        BindPhoneActivity unbind = next(main, BindPhoneActivity.class);
        unbind.findViewById(R.id.o).performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(unbind, R.id.j, BoxServer.smsCode("13900000005", 2));
        unbind.findViewById(R.id.n).performClick();
        // Verifying the old phone opens a second BindPhoneActivity for the new number.
        BindPhoneActivity change = next(unbind, BindPhoneActivity.class);
        String phone = "13900000016";
        type(change, R.id.k, phone);
        change.findViewById(R.id.o).performClick();
        // Waits until BoxServer holds a code for the new phone instead of waiting on a toast.
        assertTrue(waitFor(() -> BoxServer.smsCode(phone, 3) != null));
        type(change, R.id.j, BoxServer.smsCode(phone, 3));
        change.findViewById(R.id.n).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(change::isFinishing));
        assertEquals("换绑成功", ShadowToast.getTextOfLatestToast());
        // The server's user info now holds the new phone unmasked.
        assertEquals(phone, userInfo().getSecurityNum());
    }

    @Test
    public void profileNicknameAndAvatar() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao05", "mima0005");
        UserInfoActivity info = openUserInfo(main);
        assertTrue(waitFor(() -> "账号五".equals(text(info, R.id.tv_nickname))));
        assertEquals("20005", text(info, R.id.tv_uid));
        tap(info.getWindow().getDecorView(), "账号五");
        // The nickname tap opens a dialog; the latest dialog is the one to edit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.t3)).setText("新名字");
        dialog.findViewById(R.id.Ha).performClick();
        assertTrue(waitFor(() -> "新名字".equals(text(info, R.id.tv_nickname))));
        // the change shows in user/center/index and in userInfo
        @SuppressWarnings("unchecked")
        ResponseTO<UserDetailTo> index = (ResponseTO<UserDetailTo>) AccountJobsTest.<ResponseTO<UserDetailTo>>callWith(
                AccountManager.getLoginToken(), SygNetService::loadUserDetail);
        // The new nickname is read back from two server endpoints, not from the screen.
        assertEquals("新名字", index.getData().getNickName());
        assertEquals("新名字", userInfo().getNickname());

        // the avatar: picked from the gallery, uploaded, and then the account's own
        info.findViewById(R.id.iv_avatar).performClick();
        // The avatar click starts a gallery pick for a result; the test answers it itself with a
        // 64x64 blue JPEG written to the cache dir.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(info.getCacheDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult delivers the answer to the screen as the gallery would.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop it asks for next answers with the cropped picture, and that one is uploaded
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Polls the server until the avatar path carries this uid. A request failure is rethrown
        // unchecked because the lambda cannot throw checked exceptions.
        assertTrue(waitFor(() -> {
            try {
                return userInfo().getAvatar().contains("/avatar/20005_");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // the server serves the picture where it said: after a restart it shows on 我的 and in 个人信息
        // (the crop and the gallery this screen started end with it)
        assertEquals("com.android.camera.action.CROP", shadowOf(info).getNextStartedActivity().getAction());
        assertEquals(Intent.ACTION_PICK, shadowOf(info).getNextStartedActivity().getAction());
        // After the restart only the server's stored avatar can supply the picture, first on the
        // Me tab and then in user info.
        MainActivity again = restart();
        tap(again.getWindow().getDecorView(), "我的");
        assertTrue(waitFor(() -> AppStartTest.blue(again.findViewById(R.id.H3))));
        UserInfoActivity reopened = openUserInfo(again);
        assertTrue(waitFor(() -> AppStartTest.blue(reopened.findViewById(R.id.iv_avatar))));
    }

    @Test
    public void autoLoginWithLastAccount() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao07", "mima0007");
        // restart keeps the last account that endProcess would blank, so the new start logs in
        // with no user action.
        restart();
        // main only serves as a Context; the login state is held process-wide by AccountManager.
        assertTrue(AccountManager.isLoggedIn(main));
        assertEquals("20007", AccountManager.getLoginAccount());
    }

    @Test
    public void autoRegisterOnBuyChannel() throws Exception {
        // an install of the build for channel 2002 (the channel is read from the APK's META-INF)
        ApplicationInfo appInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        // An empty zip whose single META-INF entry name carries the channel; sourceDir is pointed
        // at it for this test.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "channel.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/yybox_2002"));
            zip.closeEntry();
        }
        try {
            appInfo.sourceDir = apk.getPath();
            // Both statics are cleared so values cached by earlier tests do not carry the old
            // channel into this start.
            Util.channel = null;
            SygNet.instance = null;
            startApp();
            // There is no login step: the start alone must log an account in and mark it as a buy
            // user.
            assertTrue(AccountManager.isLoggedIn(RuntimeEnvironment.getApplication()));
            assertTrue(AccountManager.getCurrentUser().isBuyUser());
            String uid = AccountManager.getLoginAccount();
            // the next start of the same device comes back to the same account
            restart();
            assertEquals(uid, AccountManager.getLoginAccount());
        } finally {
            // The finally block restores sourceDir and clears the statics this start may have set,
            // so later tests run with the default channel again.
            appInfo.sourceDir = sourceDir;
            Util.channel = null;
            SygNet.instance = null;
            AppSetting.buyConfig = null;
            AppSetting.accountChangedFlag = false;
        }
    }

    @Test
    public void oneKeyWechatAndQqFallBack() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = openPasswordLogin(main);
        ((CheckBox) login.findViewById(R.id.U)).setChecked(true);
        // Asserted without waiting: the missing-client check happens inside the click.
        login.findViewById(R.id.v0).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.u0).performClick();
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // one-key login is not available here: the phone login instead
        login.findViewById(R.id.c0).performClick();
        next(login, PhoneLoginActivity.class);
        // binding them from 个人信息 meets the same missing clients
        login(main, "zhanghao01", "mima0001");
        UserInfoActivity info = openUserInfo(main);
        // Waits for user info to load so the rows show their binding status before they are
        // clicked.
        assertTrue(waitFor(() -> "未绑定".equals(text(info, R.id.tv_qq_status))));
        info.findViewById(R.id.layout_qq).performClick();
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.layout_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appToAppLoginAnswersTheGame() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao06", "mima0006");
        main.finish();
        // close() ends the process when MainActivity lives; here only the auth screen runs
        MainActivity.MAIN_CREATED = false;
        // Permissions are granted up front so no permission request interrupts the auth screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The link's appId decides the broadcast action answersTheGame looks for, and its pkg
        // decides the package that receives the answer.
        Intent deepLink = new Intent(Intent.ACTION_VIEW,
                Uri.parse("dgboxauth://com.calvenia.gamebox/auth?appId=77&from=dgboxsdk&method=app&pkg=com.example.game"));
        ActivityController<AuthLoginActivity> screen = Robolectric.buildActivity(AuthLoginActivity.class, deepLink).setup();
        try {
            answersTheGame(screen.get());
        } finally {
            // gone for good, so that it hears no later test's login
            screen.destroy();
        }
        // a link that names no package gets no answer, which any app could otherwise receive
        screen = Robolectric.buildActivity(AuthLoginActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("dgboxauth://com.calvenia.gamebox/auth?appId=79&from=dgboxsdk&method=app"))).setup();
        try {
            AuthLoginActivity auth = screen.get();
            // The same agree-and-confirm steps as answersTheGame, but the check is that no
            // broadcast for appId 79 went out.
            assertTrue(waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("privacyDialog") != null));
            auth.getSupportFragmentManager().findFragmentByTag("privacyDialog").requireView().findViewById(R.id.bb).performClick();
            auth.findViewById(R.id.b0).performClick();
            assertTrue(waitFor(auth::isFinishing));
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(sent -> "com.calvenia.gamebox.auth.79".equals(sent.getAction())));
        } finally {
            screen.destroy();
        }
    }

    static void answersTheGame(AuthLoginActivity auth) throws Exception {
        // With a condition that never holds, waitFor simply lets the given 300 pass so the screen
        // can settle.
        waitFor(() -> false, 300);
        // the authorisation notice: agree
        assertTrue(waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("privacyDialog") != null));
        // requireView would throw if the dialog had no view yet; the preceding wait rules that
        // out.
        auth.getSupportFragmentManager().findFragmentByTag("privacyDialog").requireView().findViewById(R.id.bb).performClick();
        Spinner accounts = auth.findViewById(R.id.W9);
        // Selects the saved account with uid 20006. If it is missing, the spinner keeps its
        // default selection and the uid assertion below fails.
        for (int i = 0; i < accounts.getCount(); i++) {
            if ("20006".equals(((UserTO) accounts.getItemAtPosition(i)).getUid())) accounts.setSelection(i);
        }
        auth.findViewById(R.id.b0).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(auth::isFinishing));
        Intent answer = null;
        // Keeps the last matching broadcast, so a repeated answer is the one checked.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.calvenia.gamebox.auth.77".equals(sent.getAction())) answer = sent;
        }
        assertNotNull(answer);
        // The answer is addressed to the package named in the link.
        assertEquals("com.example.game", answer.getPackage());
        // The result extra is passed through DgCodecUtil.decryptString and parsed as JSON; its
        // token must equal the current login token.
        JSONObject result = new JSONObject(DgCodecUtil.decryptString(answer.getStringExtra("dgboxresult")));
        assertEquals("app", result.getString("method"));
        assertEquals("20006", AccountManager.getLoginAccount());
        assertEquals(AccountManager.getLoginToken(), result.getString("token"));
    }

    @Test
    public void appToAppLoginLeadsToLoginFirst() throws Exception {
        // a device with no saved account
        AccountHelper saved = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        // Deleting every saved user leaves the auth screen nothing to offer, so it sends the user
        // to phone login instead.
        for (UserTO user : saved.getUserList()) {
            saved.deleteUser(user.getUid());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent deepLink = new Intent(Intent.ACTION_VIEW,
                Uri.parse("dgboxauth://com.calvenia.gamebox/auth?appId=78&from=dgboxsdk&method=app&pkg=com.example.game"));
        ActivityController<AuthLoginActivity> screen = Robolectric.buildActivity(AuthLoginActivity.class, deepLink).setup();
        try {
            AuthLoginActivity auth = screen.get();
            PhoneLoginActivity phoneLogin = next(auth, PhoneLoginActivity.class);
            String phone = "13900000006";
            type(phoneLogin, R.id.o0, phone);
            phoneLogin.findViewById(R.id.r0).performClick();
            assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
            type(phoneLogin, R.id.n0, BoxServer.smsCode(phone, 1));
            ((CheckBox) phoneLogin.findViewById(R.id.m0)).setChecked(true);
            phoneLogin.findViewById(R.id.s0).performClick();
            // Waits on the auth screen, not on phone login: the auth screen finishes only after
            // the login.
            assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(auth::isFinishing));
            assertEquals("20006", AccountManager.getLoginAccount());
            // The login must also have produced the answer broadcast for appId 78.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(sent -> "com.calvenia.gamebox.auth.78".equals(sent.getAction())));
        } finally {
            screen.destroy();
        }
    }

    @Test
    public void realNameSubmitGoesToTheAntiAddictionServer() throws Exception {
        MainActivity main = startApp();
        login(main, "zhanghao05", "mima0005");
        List<String> sent = new ArrayList<>();
        DefaultHttpExecutor network = new DefaultHttpExecutor();
        // Records each URL and then forwards the call to a DefaultHttpExecutor, so the request
        // still goes out.
        AntiAddictionSdk.registerHttpCallback((method, url, headers, params, callback) -> {
            sent.add(url);
            network.request(method, url, headers, params, callback);
        });
        try {
            IntentHelper.startIdCard(main, false, 0);
            IDCardActivity idCard = next(main, IDCardActivity.class);
            type(idCard, R.id.P, "张三");
            type(idCard, R.id.O, "12345");
            idCard.findViewById(R.id.S).performClick();
            // A five-digit number fails the screen's own ID check at once, with no request.
            assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
            type(idCard, R.id.O, "110101199003071234");
            idCard.findViewById(R.id.S).performClick();
            // api/submitReal is the anti-addiction area's endpoint: checked here as far as the
            // request leaves the app for the anti-addiction host
            assertTrue(waitFor(() -> !sent.isEmpty()));
            // Only the first recorded URL is checked.
            assertTrue(sent.get(0), sent.get(0).endsWith("/antiaddiction.example/api/submitReal"));
            // A pause lets the forwarded request finish before the test ends.
            waitFor(() -> false, 500);
        } finally {
            // Runs even when a check fails, clearing HttpHelper's executor for later tests.
            HttpHelper.getInstance().setHttpExecutor(null);
        }
    }

    @Test
    public void thirdPartyAndOneKeyAccountsKeepTheServerState() throws Exception {
        // the endpoints behind WeChat, QQ and one-key login, through the app's own wrappers (the
        // sign-in services themselves are missing here)
        ResponseTO<ThirdLoginTO> first = answer(null, o -> SygNetService.loginWithCode("wx-auth-0001", o));
        assertEquals("no account yet: bind a phone", 2015, first.getCode());
        ResponseTO<ThirdLoginTO> reused = answer(null, o -> SygNetService.loginWithCode("wx-auth-0001", o));
        assertEquals("a grant is good once", 1010, reused.getCode());
        String phone = "13900000015";
        ResponseTO<SmsResultTO> sms = answer(null, o -> SygNetService.sendSmsCode(phone, 3, o));
        assertTrue(sms.isSuccess());
        ThirdLoginTO wechat = first.getData();
        // Registers with the grant's openId, unionId and nickname plus the phone and its code; the
        // two empty strings are passed as given.
        ResponseTO<UserTO> registered = answer(null, o -> SygNetService.registerWithProfile(1, phone,
                BoxServer.smsCode(phone, 3), wechat.getOpenId(), wechat.getUnionId(), wechat.getNickname(), "", "", o));
        assertTrue(registered.getMsg(), registered.isSuccess());
        // isRegist is true, so the call created a new account.
        assertTrue(registered.getData().isRegist());
        String token = registered.getData().getToken();
        // The registration token is used directly through callWith, with no app login.
        ResponseTO<UserInfoTo> info = answer(token, SygNetService::loadUserInfo);
        assertTrue(info.getData().getHasWxBind());
        assertEquals("微信用户", info.getData().getWxNickName());
        @SuppressWarnings("rawtypes")
        ResponseTO unbind = answer(token, o -> SygNetService.fetchById(1, o));
        // After fetchById(1) answers 200, user info no longer reports the binding, and a second
        // call answers 1012.
        assertEquals(200, unbind.getCode());
        info = answer(token, SygNetService::loadUserInfo);
        assertFalse(info.getData().getHasWxBind());
        unbind = answer(token, o -> SygNetService.fetchById(1, o));
        assertEquals(1012, unbind.getCode());
        // one-key: the carrier's token stands for a phone; a new phone registers, and the token is used once
        ResponseTO<UserTO> oneKey = answer(null, o -> SygNetService.loadUser("carrier-tk-0001", o));
        assertTrue(oneKey.getMsg(), oneKey.isSuccess());
        assertEquals("13900000009", oneKey.getData().getUsername());
        oneKey = answer(null, o -> SygNetService.loadUser("carrier-tk-0001", o));
        assertEquals(1016, oneKey.getCode());
    }

    // ---- helpers ----

    static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen has no view with that id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** the latest dialog once it shows this text */
    static Dialog waitDialog(String text) throws Exception {
        // Polls until the latest dialog is showing and holds a view whose text contains this text;
        // Android's FIND_VIEWS_WITH_TEXT match ignores case.
        assertTrue("no dialog shows " + text, waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ArrayList<View> found = new ArrayList<>();
            if (d != null && d.isShowing()) {
                d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        }));
        // Reads the latest dialog again after the wait; it is the one that matched unless another
        // dialog opened in between.
        return ShadowDialog.getLatestDialog();
    }

    /** 个人信息, as the app opens it for a logged-in user */
    static UserInfoActivity openUserInfo(MainActivity main) throws Exception {
        // Opens the screen through the same IntentHelper entry the app uses; next returns the
        // started screen.
        IntentHelper.startUserInfo(main);
        return next(main, UserInfoActivity.class);
    }

    @SuppressWarnings("unchecked")
    static ResponseTO<UserTO> passwordLogin(String account, String password) throws Exception {
        // Logged out, with a null token, it returns the server's raw answer whether or not it
        // succeeded, so callers can check the code.
        return (ResponseTO<UserTO>) AccountJobsTest.<ResponseTO<UserTO>>callWith(null,
                o -> SygNetService.changePassword(account, password, o));
    }

    @SuppressWarnings("unchecked")
    static UserInfoTo userInfo() throws Exception {
        // If the request ends in onError, callWith returns the Throwable and this cast throws
        // ClassCastException.
        return ((ResponseTO<UserInfoTo>) AccountJobsTest.<ResponseTO<UserInfoTo>>callWith(
                AccountManager.getLoginToken(), SygNetService::loadUserInfo)).getData();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** 我的 → the message icon: a logged-out user is led to PhoneLoginActivity, or LoginActivity when accounts are saved */
    static Activity openLoginFromMe(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), "我的");
        // The pause lets the tab lay out before the view is clicked.
        waitFor(() -> false, 300);
        main.findViewById(R.id.P9).performClick();
        // The start may be recorded on the activity or, when started through the application
        // context, on the application, so both are checked.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        assertNotNull("the message icon started nothing", intent);
        // The intent was only peeked at, so it is still queued for next to take.
        return intent.getComponent().getClassName().equals(PhoneLoginActivity.class.getName())
                ? next(main, PhoneLoginActivity.class) : next(main, LoginActivity.class);
    }

    static LoginActivity openPasswordLogin(MainActivity main) throws Exception {
        Activity screen = openLoginFromMe(main);
        // With saved accounts the app opens LoginActivity directly; otherwise the password-login
        // text on phone login leads there.
        if (screen instanceof LoginActivity) {
            return (LoginActivity) screen;
        }
        tap(screen.getWindow().getDecorView(), "密码登录");
        return next(screen, LoginActivity.class);
    }

    static PhoneLoginActivity openPhoneLogin(MainActivity main) throws Exception {
        Activity screen = openLoginFromMe(main);
        if (screen instanceof PhoneLoginActivity) {
            return (PhoneLoginActivity) screen;
        }
        // saved accounts: 一键登录, which falls back to the phone login (the one-key service is missing)
        screen.findViewById(R.id.c0).performClick();
        return next(screen, PhoneLoginActivity.class);
    }

    static SettingActivity openSetting(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), "我的");
        // The click comes after the tab tap, which must show the view first.
        main.findViewById(R.id.G3).performClick();
        return next(main, SettingActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <T> T answer(String token, Consumer<BaseObserver<T>> request) throws Exception {
        // The cast is unchecked. If the request ended in onError, the Throwable comes back as T,
        // and the caller's use of it throws ClassCastException.
        return (T) callWith(token, request);
    }

    /** One wrapper call with this token (null: logged out) to its answer. */
    static <T> Object callWith(String token, Consumer<BaseObserver<T>> request) throws Exception {
        UserTO saved = AccountManager.getCurrentUser();
        // A bare UserTO with uid "0" and only the token sends the request under that token; a null
        // token makes the call logged out.
        if (token != null) {
            UserTO user = new UserTO();
            user.setUid("0");
            user.setToken(token);
            AccountManager.setCurrentUser(user);
        } else {
            AccountManager.setCurrentUser(null);
        }
        // A one-slot array lets the anonymous observer store either the answer or the error.
        Object[] result = new Object[1];
        try {
            request.accept(new BaseObserver<T>(null) {
                @Override
                public void onNext(T t) {
                    result[0] = t;
                }

                @Override
                public void onError(Throwable e) {
                    result[0] = e;
                }
            });
            // Fails unless an answer or error arrives within waitFor's limit; an onNext with a
            // null value would never end the wait.
            assertTrue(waitFor(() -> result[0] != null));
        } finally {
            // The app's user is restored even if the request or the wait throws, so the call
            // leaves the login as it was.
            AccountManager.setCurrentUser(saved);
        }
        return result[0];
    }
}
