package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.next;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.turn;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.state.BusinessContext;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;
import com.dorrevik.antiaddiction.ui.RealNameFragment;
import com.dorrevik.graphicsver.ui.GraphicVerificationFragment;
import com.evledex.datas.AccountManager;
import com.evledex.uis.activities.IDCardActivity;
import com.evledex.uis.activities.LoginActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.PhoneLoginActivity;
import com.evledex.uis.activities.UserInfoActivity;
import com.evledex.util.IntentHelper;
import com.evledex.util.RealNameVerifyManager;

import gamebox.server.AntiAddictionRoutes;
import gamebox.server.BoxServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Anti-addiction from the app's start (a login starts the SDK through RealNameVerifyManager; its tourist,
 * minor and adult states, real-name form and tips), and the graphic captcha that a 440 brings up.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionJobsTest {
    static final String PASSWORD = "aa123456";

    // each test a process of its own: no account from an earlier test, a SplashActivity that starts
    // MainActivity again, and the real-name manager (a process-wide singleton) released as
    // MainActivity.onDestroy does; released again at the end, so no SDK state reaches other tests
    @Before
    public void freshProcess() {
        AccountManager.logout();
        MainActivity.MAIN_CREATED = false;
        RealNameVerifyManager.getInstance().destroy();
    }

    @After
    public void tearDown() {
        RealNameVerifyManager.getInstance().destroy();
    }

    @Test
    public void touristIsAskedForARealNameAndAnAdultsPasses() throws Exception {
        MainActivity main = startApp();
        login(main, "aa_adult", PASSWORD);
        // the SDK's tourist state: the trial time left, and the way to the real-name form
        View tips = tips(main, "剩余体验时长：60分钟");
        tap(tips, "前往实名");
        RealNameFragment form = fragment(main, RealNameFragment.class);
        show(form.getDialog(), "RealNameFragment");
        ((EditText) form.getView().findViewById(R.id.name_input)).setText("王建国");
        ((EditText) form.getView().findViewById(R.id.id_input)).setText("110101199003074514");
        form.getView().findViewById(R.id.positive_button).performClick();
        assertTrue("form stays: " + ShadowToast.getTextOfLatestToast(), waitFor(() -> !form.isAdded()));
        // adult: no limit follows, and the app counts the account as verified
        waitFor(() -> false, 1000);
        assertEquals(2, AntiAddictionSdk.getInstance().getIdentityStatus());
        assertTrue(RealNameVerifyManager.checkRealNameVerified(main, false));
        IntentHelper.startUserInfo(main);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("已认证", ((TextView) info.findViewById(R.id.tv_real_name_status)).getText().toString());
    }

    @Test
    public void minorsRealNameFromTheProfileGivesTheMinorStateAndItsLimits() throws Exception {
        MainActivity main = startApp();
        login(main, "aa_minor", PASSWORD);
        tap(tips(main, "剩余体验时长"), "继续体验");
        IntentHelper.startUserInfo(main);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("未认证", ((TextView) info.findViewById(R.id.tv_real_name_status)).getText().toString());
        info.findViewById(R.id.layout_real_name).performClick();
        IDCardActivity card = next(main, IDCardActivity.class);
        ((EditText) card.findViewById(R.id.P)).setText("李小红");
        ((EditText) card.findViewById(R.id.O)).setText("110101201406150024");
        card.findViewById(R.id.S).performClick();
        assertTrue("id card: " + ShadowToast.getTextOfLatestToast(), waitFor(card::isFinishing));
        // the SDK starts again as a minor: today's play time and the rules for minors
        View tips = tips(main, "今日剩余游戏时长：90分钟");
        assertTrue(texts(tips).toString(), texts(tips).stream().anyMatch(t -> t.contains("每日累计游戏时间不超过90分钟")));
        assertEquals("已认证", ((TextView) info.findViewById(R.id.tv_real_name_status)).getText().toString());
        tap(tips, "好的");
        waitFor(() -> false, 500);
        assertEquals(1, AntiAddictionSdk.getInstance().getIdentityStatus());
    }

    @Test
    public void aWrongCheckDigitIsRefused() throws Exception {
        MainActivity main = startApp();
        login(main, "aa_badid", PASSWORD);
        tap(tips(main, "剩余体验时长"), "前往实名");
        RealNameFragment form = fragment(main, RealNameFragment.class);
        ((EditText) form.getView().findViewById(R.id.name_input)).setText("赵大海");
        // 110101199003074514 with its last digit changed
        ((EditText) form.getView().findViewById(R.id.id_input)).setText("110101199003074515");
        form.getView().findViewById(R.id.positive_button).performClick();
        assertTrue(waitFor(() -> "身份证号码校验失败，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isAdded());
        assertEquals(0, BusinessContext.getInstance().getInitData().getIdentityStatus());
        // sent again and the form given up before the answer comes, still a tourist: the late answer
        // finds no form, and the coin top-up's real-name gate stops and leads to the real-name screen
        int toasts = ShadowToast.shownToastCount();
        synchronized (BoxServer.class) { // the server answers once this is left
            form.getView().findViewById(R.id.positive_button).performClick();
            form.getDialog().onBackPressed();
            assertTrue(waitFor(() -> !form.isAdded()));
        }
        assertTrue(waitFor(() -> AntiAddictionSdk.getInstance() != null));
        waitFor(() -> false, 1000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(RealNameVerifyManager.checkRealNameVerified(main, true));
        Dialog gate = ShadowDialog.getLatestDialog();
        show(gate, "RealNameGate");
        tap(gate.getWindow().getDecorView(), "前往认证");
        next(main, IDCardActivity.class);
    }

    @Test
    public void aMinorsSpendingAndDailyTimeAreLimited() throws Exception {
        MainActivity main = startApp();
        // aa_kid's real name (born 2012) is on record
        login(main, "aa_kid", PASSWORD);
        tap(tips(main, "今日剩余游戏时长：90分钟"), "好的");
        assertTrue(waitFor(() -> AntiAddictionSdk.getInstance() != null));
        // single charge above the band's 50, then one within it
        int[] code = new int[1];
        AntiAddictionSdk.getInstance().checkPay(main, 60f, (c, msg) -> code[0] = c);
        tap(tips(main, "您单次充值不能超过50元"), "确定");
        assertTrue(waitFor(() -> code[0] == 301));
        code[0] = 0;
        AntiAddictionSdk.getInstance().checkPay(main, 30f, (c, msg) -> code[0] = c);
        assertTrue(waitFor(() -> code[0] == 200));
        // ninety counted minutes reported, as the SDK's minute timer does: today's time is used up
        BusinessContext.getInstance().uploadOnlineData(90);
        // the screen turned before the answer comes: the tip can't show on the old screen, and is
        // not tried there again every two seconds; the new screen's SDK shows it
        MainActivity turned = turn(main);
        waitFor(() -> false, 5000);
        assertEquals(1, ShadowLog.getLogsForTag("CommonTipsFrg").size());
        View tips = tips(turned, "您今日的游戏时长已用完");
        tap(tips, "确定");
        assertTrue(waitFor(() -> AntiAddictionSdk.getInstance().getIdentityStatus() == 1));
    }

    @Test
    public void captchaAfterFailedLoginsThenTheLoginIsRetried() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = failUntilCaptcha(main, "aa_captcha");
        GraphicVerificationFragment captcha = captcha(login);
        show(captcha.getDialog(), "GraphicVerificationFragment");
        // the user reads the digits off the picture
        captcha.input.setText(AntiAddictionRoutes.captchaAnswer(captcha.actionId));
        captcha.getView().findViewById(R.id.positive_button).performClick();
        assertTrue("login: " + ShadowToast.getTextOfLatestToast(), waitFor(login::isFinishing));
        assertEquals("14005", AccountManager.getLoginAccount());
    }

    @Test
    public void aWrongCaptchaAnswerGivesANewPicture() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = failUntilCaptcha(main, "aa_captcha2");
        GraphicVerificationFragment captcha = captcha(login);
        Object picture = ((BitmapDrawable) captcha.imageView.getDrawable()).getBitmap();
        String digits = AntiAddictionRoutes.captchaAnswer(captcha.actionId);
        captcha.input.setText(digits.equals("0000") ? "1111" : "0000");
        captcha.getView().findViewById(R.id.positive_button).performClick();
        assertTrue(waitFor(() -> captcha.messageView.getText().toString().equals("验证码错误，请重新输入")));
        assertNotEquals(picture, ((BitmapDrawable) captcha.imageView.getDrawable()).getBitmap());
        assertNotNull(AntiAddictionRoutes.captchaAnswer(captcha.actionId));
        assertTrue(captcha.isAdded());
        assertFalse(login.isFinishing());
    }

    /** Opens the password login as the app leads there, fails three times, then gives the right password. */
    static LoginActivity failUntilCaptcha(MainActivity main, String account) throws Exception {
        IntentHelper.redirectToLoginOrPhone(main);
        Activity screen = main;
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(main).peekNextStartedActivity() != null ? shadowOf(main).peekNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent.getComponent().getClassName().equals(PhoneLoginActivity.class.getName())) {
            screen = next(main, PhoneLoginActivity.class);
            tap(screen.getWindow().getDecorView(), "密码登录");
        }
        LoginActivity login = next(screen, LoginActivity.class);
        ((EditText) login.findViewById(R.id.V)).setText(account);
        ((CheckBox) login.findViewById(R.id.U)).setChecked(true);
        for (int i = 0; i < 3; i++) {
            int toasts = ShadowToast.shownToastCount();
            ((EditText) login.findViewById(R.id.W)).setText("wrong" + i + "pwd");
            login.findViewById(R.id.b0).performClick();
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) login.findViewById(R.id.W)).setText(PASSWORD);
        login.findViewById(R.id.b0).performClick();
        return login;
    }

    /** the graphic captcha once its picture is shown */
    static GraphicVerificationFragment captcha(LoginActivity login) throws Exception {
        assertTrue("no captcha: " + ShadowToast.getTextOfLatestToast(), waitFor(() -> {
            Fragment f = login.getFragmentManager().findFragmentByTag(GraphicVerificationFragment.TAG);
            return f != null && f.isAdded() && ((GraphicVerificationFragment) f).imageView.getDrawable() != null;
        }));
        GraphicVerificationFragment captcha = (GraphicVerificationFragment) login.getFragmentManager().findFragmentByTag(GraphicVerificationFragment.TAG);
        assertEquals("请输入图中的字符", captcha.messageView.getText().toString());
        return captcha;
    }

    /** the SDK's dialog of this class once it shows */
    static <T extends Fragment> T fragment(Activity on, Class<T> type) throws Exception {
        assertTrue("no " + type.getSimpleName(), waitFor(() -> {
            Fragment f = on.getFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isAdded() && f.getView() != null;
        }));
        return type.cast(on.getFragmentManager().findFragmentByTag(type.getName()));
    }

    /** the SDK's tip (CommonTipsFragment) once it shows this text */
    static View tips(Activity on, String text) throws Exception {
        List<String> seen = new ArrayList<>();
        boolean shown = waitFor(() -> {
            Fragment f = on.getFragmentManager().findFragmentByTag(CommonTipsFragment.class.getName());
            seen.clear();
            if (f != null && f.isAdded() && f.getView() != null) seen.addAll(texts(f.getView()));
            return seen.stream().anyMatch(t -> t.contains(text));
        });
        assertTrue("tips: " + seen + ", toast: " + ShadowToast.getTextOfLatestToast(), shown);
        CommonTipsFragment f = (CommonTipsFragment) on.getFragmentManager().findFragmentByTag(CommonTipsFragment.class.getName());
        show(f.getDialog(), "CommonTipsFragment-" + text);
        return f.getView();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, new ArrayList<>());
        return texts;
    }
}
