/*
 * Drives the welfare screens end to end: each test starts the app with startApp, logs in its own
 * account, then clicks through real activities and dialogs and checks their texts and the in-JVM
 * BoxServer's answers. The shared helpers from AppStartTest are tap, next, waitFor, show and
 * collect; waitFor returns whether its condition came true, and with a condition that never holds
 * it only lets time pass. The helpers here do four jobs: read the server's user rows (account),
 * send one request and block for its answer (call), log in by SMS (phoneLogin), and walk view
 * trees (find, texts, voucherRow). Steps pass state only through the open activities, the dialogs
 * ShadowDialog records and BoxServer.db.
 */
package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.next;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.GameTaskTo;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.BenefitTO;
import com.evledex.tos.box.SignSuccessTO;
import com.evledex.tos.box.TaskResultTO;
import com.evledex.uis.activities.DailyTaskActivity;
import com.evledex.uis.activities.LoginActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.NewerTaskActivity;
import com.evledex.uis.activities.PhoneLoginActivity;
import com.evledex.uis.activities.SignDetailActivity;
import com.evledex.uis.activities.SignRuleActivity;
import com.evledex.uis.activities.VoucherDetailActivity;
import com.evledex.uis.adapters.BenefitAdapter;
import com.evledex.uis.dialog.FinishTaskDialog;
import com.evledex.uis.dialog.ReceiveRewardDialog;
import com.evledex.uis.dialog.SignSuccessDialog;
import com.evledex.uis.dialog.TaskDetailDialog;
import com.evledex.uis.widget.TaskProgressDialog;
import com.evledex.util.IntentHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gamebox.server.BoxServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The welfare jobs from the app's start against the replacement server, each on an account of its
 * own (stubs/data/welfare.json): a voucher taken on the 福利 tab and its detail, the daily sign-in,
 * the newbie tasks, the daily missions; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    /**
     * Each test starts the app as a new process would; the JVM keeps the statics of the one
     * before, and MainActivity.MAIN_CREATED left set makes SplashActivity start no main screen.
     */
    @Before
    @After
    public void newProcess() {
        // Running after each test as well leaves the flag clear for whatever test class the same
        // JVM runs next.
        MainActivity.MAIN_CREATED = false;
    }

    @Test
    public void voucherTakenOnTheWelfareTabShowsTakenAndOpensItsDetail() throws Exception {
        MainActivity main = startApp();
        login(main, "welfare01", "fuli2026");
        tap(main.findViewById(R.id.d0), "福利");
        // voucherRow waits until voucher 101 is in the tab's adapter and its row is bound; the
        // R.id.cd text must offer 领取 before the claim.
        TextView action = voucherRow(main, 101).findViewById(R.id.cd);
        assertEquals("领取", action.getText().toString());
        action.performClick();
        // The toast is the only sign on screen that the claim request came back successful.
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // the row, bound again, shows it taken
        waitFor(() -> false, 500);
        // The row is looked up again rather than reused, since the rebind after the claim may put
        // another view at that position.
        View row = voucherRow(main, 101);
        assertEquals("已领取", ((TextView) row.findViewById(R.id.cd)).getText().toString());
        assertFalse(row.findViewById(R.id.cd).isEnabled());
        show(main, "MainActivity-福利-taken");
        // the server keeps it: the tab's list, loaded again, shows it taken
        List<BenefitTO> reloaded = new ArrayList<>();
        // The request goes straight through SygNetService, outside any screen; onError does
        // nothing, so a failed request leaves reloaded empty and the wait below fails.
        SygNetService.loadBenefits(new BaseObserver<ResponseTO<List<BenefitTO>>>(null) {
            @Override
            public void onNext(ResponseTO<List<BenefitTO>> to) { reloaded.addAll(to.getData()); }

            @Override
            public void onError(Throwable e) {}
        });
        assertTrue(waitFor(() -> !reloaded.isEmpty()));
        assertTrue(reloaded.stream().anyMatch(b -> b.getVoucher() != null && b.getVoucher().getId() == 101 && b.getVoucher().getStatus() == 2));

        // its detail: taken, the games it applies to, and the search over them
        row.findViewById(R.id.E7).performClick();
        // next returns the activity that the click on the row started from main.
        VoucherDetailActivity detail = next(main, VoucherDetailActivity.class);
        assertEquals("已领取", ((TextView) detail.findViewById(R.id.btn_obtain)).getText().toString());
        assertFalse(detail.findViewById(R.id.btn_obtain).isEnabled());
        View root = detail.getWindow().getDecorView();
        // The applicable-games section arrives asynchronously; waiting for 更多游戏 makes sure it is
        // rendered before the texts are read.
        assertTrue(waitFor(() -> texts(root).contains("更多游戏")));
        show(detail);
        assertTrue(texts(root).contains("以下游戏可用"));
        assertTrue(texts(root).contains("星海远征"));
        tap(root, "更多游戏");
        waitFor(() -> false, 300);
        // The sheet opened by tapping 更多游戏 is the latest dialog, found after a short pause.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        View sheetRoot = sheet.getWindow().getDecorView();
        // Before any search the sheet lists 12 games; the search for 星海 must narrow it to the
        // three channels of 星海远征, with no 剑影江湖 entry and no 不可用 mark.
        assertEquals(12, ((RecyclerView) sheetRoot.findViewById(R.id.H9)).getAdapter().getItemCount());
        ((EditText) sheetRoot.findViewById(R.id.y3)).setText("星海");
        sheetRoot.findViewById(R.id.O5).performClick();
        RecyclerView results = sheetRoot.findViewById(R.id.H9);
        assertTrue(waitFor(() -> results.getAdapter().getItemCount() == 3));
        show(sheet, "VoucherApplySearchDialog");
        List<String> found = texts(sheetRoot);
        assertTrue(found.toString(), found.containsAll(List.of("星海远征-官方", "星海远征-九游", "星海远征-小米")));
        assertFalse(found.toString(), found.contains("不可用") || found.stream().anyMatch(t -> t.startsWith("剑影江湖")));
    }

    @Test
    public void dailySignInFromTheGameTab() throws Exception {
        MainActivity main = startApp();
        login(main, "welfare02", "fuli2026");
        main.findViewById(R.id.h6).performClick();
        SignDetailActivity sign = next(main, SignDetailActivity.class);
        View root = sign.getWindow().getDecorView();
        TextView button = sign.findViewById(R.id.tv_sign_button);
        // signInfo is filled once the sign data has loaded; the button text is checked only after
        // that.
        assertTrue(waitFor(() -> sign.signInfo != null));
        assertEquals("签到", button.getText().toString());
        assertTrue(texts(root).containsAll(List.of("第1天", "第7天", "6元抵用券")));
        sign.findViewById(R.id.iv_reward_tips).performClick();
        // The tips popup is dismissed so that it is not left showing while the sign button is
        // clicked.
        assertTrue(sign.rewardTipsPop.popupWindow.isShowing());
        sign.rewardTipsPop.popupWindow.dismiss();

        button.performClick();
        assertTrue(waitFor(() -> sign.signSuccessDialog != null && sign.signSuccessDialog.isShowing()));
        SignSuccessDialog dialog = sign.signSuccessDialog;
        show(dialog, "SignSuccessDialog");
        // day 1 draws the 6-yuan voucher: the voucher layout, filled
        assertEquals("6", dialog.valueText.getText().toString());
        assertEquals(sign.getString(R.string.b0), dialog.typeText.getText().toString());
        assertEquals("3天有效期", dialog.periodText.getText().toString());
        // Closing the success dialog should leave the screen in its signed state: button disabled,
        // one day counted, one voucher.
        dialog.findViewById(R.id.Nb).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("今日已签到，明天记得来哦", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("1", ((TextView) sign.findViewById(R.id.tv_sign_day)).getText().toString());
        assertEquals("代金券：1张", ((TextView) sign.findViewById(R.id.tv_sign_voucher)).getText().toString());

        sign.findViewById(R.id.tv_sign_rule).performClick();
        SignRuleActivity rule = next(sign, SignRuleActivity.class);
        List<String> ruleTexts = texts(rule.getWindow().getDecorView());
        assertTrue(ruleTexts.toString(), ruleTexts.stream().anyMatch(t -> t.contains("每天可签到一次")));
        assertTrue(ruleTexts.toString(), ruleTexts.containsAll(List.of("6元抵用券", "100%", "70%", "谢谢参与")));
    }

    @Test
    public void newbieTasksFromTheCountdownIconToAFinishedSubTask() throws Exception {
        MainActivity main = startApp();
        // a player registered just now (phone login of a new number) is a newbie
        phoneLogin(main, "13900019100");
        View icon = main.findViewById(R.id.B7);
        // A newly registered player sees the countdown icon, and its R.id.Fc text starts with 6天.
        assertTrue("countdown icon", waitFor(() -> icon.getVisibility() == View.VISIBLE
                && ((TextView) main.findViewById(R.id.Fc)).getText().toString().startsWith("6天")));
        show(main, "MainActivity-newbie");
        icon.performClick();
        NewerTaskActivity tasks = next(main, NewerTaskActivity.class);
        assertTrue(waitFor(() -> texts(tasks.getWindow().getDecorView()).contains("查看详情")));
        tap(tasks.getWindow().getDecorView(), "查看详情");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaskDetailDialog));
        TaskDetailDialog detail = (TaskDetailDialog) ShadowDialog.getLatestDialog();
        show(detail, "TaskDetailDialog");
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("搜索游戏", "下载游戏", "浏览福利页")));
        // the sub-task leads to the 福利 tab, whose visit is reported after its time
        tap(detail.getWindow().getDecorView(), "浏览福利页");
        // Tapping the sub-task finishes the task screen and leads to the 福利 tab.
        assertTrue(tasks.isFinishing());
        // The wait allows 15 seconds because the visit is reported only after the browsing time
        // named in the finish message (浏览福利页15秒).
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof FinishTaskDialog, 15000));
        FinishTaskDialog done = (FinishTaskDialog) ShadowDialog.getLatestDialog();
        show(done, "FinishTaskDialog");
        assertEquals("您已完成【浏览福利页15秒】任务", ((TextView) done.findViewById(R.id.cb)).getText().toString());
        // The finish dialog's R.id.e7 button opens NewerTaskActivity again with its detail dialog
        // showing.
        done.findViewById(R.id.e7).performClick();
        NewerTaskActivity again = next(main, NewerTaskActivity.class);
        assertTrue(waitFor(() -> again.detailDialog != null && again.detailDialog.isShowing()));
        // the sub-task done shows no longer its to-do mark; the others still do
        RecyclerView subs = again.detailDialog.findViewById(R.id.j8);
        // The short pause lets the sub-task rows bind before their marks are read.
        waitFor(() -> false, 200);
        // For each bound row, the R.id.U5 mark must be visible exactly when the row is not 浏览福利页,
        // the only sub-task done.
        for (int i = 0; i < subs.getChildCount(); i++) {
            View sub = subs.getChildAt(i);
            String name = ((TextView) sub.findViewById(R.id.zc)).getText().toString();
            assertEquals(name, !name.equals("浏览福利页"), sub.findViewById(R.id.U5).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void dailyMissionsApplyThenShowProgress() throws Exception {
        MainActivity main = startApp();
        login(main, "welfare05", "fuli2026");
        // DailyTaskActivity has no entry in the app yet: opened by the app's own intent
        Parcel p = Parcel.obtain();
        p.writeLong(1);
        p.writeInt(0);
        p.writeString("https://img.example/zone/1.png");
        p.writeString("剑影江湖");
        // Rewinding to position 0 makes createFromParcel read from the first written value rather
        // than from past the end.
        p.setDataPosition(0);
        GameTaskTo.ResInfo res = GameTaskTo.ResInfo.CREATOR.createFromParcel(p);
        IntentHelper.startDailyTask(main, 1, null, res);
        DailyTaskActivity daily = next(main, DailyTaskActivity.class);
        RecyclerView list = daily.findViewById(R.id.F9);
        // The server gives this account three missions; the first two offer 报名 and the third has
        // ended.
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        show(daily);
        assertEquals(List.of("报名", "报名", "已结束"), statuses(list));
        // The first click applies, which turns the row into 查看进度; a second click on the same view
        // opens the progress dialog.
        list.getChildAt(0).findViewById(R.id.Qa).performClick();
        assertTrue(waitFor(() -> statuses(list).get(0).equals("查看进度")));
        list.getChildAt(0).findViewById(R.id.Qa).performClick();
        // The dialog appears before its progress loads, so the wait holds until the R.id.k3 text
        // is filled.
        assertTrue(waitFor(() -> progressDialog() != null && ((TextView) progressDialog().findViewById(R.id.k3)).getText().length() > 0));
        Dialog progress = progressDialog();
        show(progress, "TaskProgressDialog");
        assertEquals("单日充值满30元", ((TextView) progress.findViewById(R.id.j3)).getText().toString());
        assertEquals("0/30", ((TextView) progress.findViewById(R.id.k3)).getText().toString());
        // The date shown is today's, in the ISO form LocalDate.toString gives, e.g. 2024-01-05.
        assertEquals(LocalDate.now().toString(), ((TextView) progress.findViewById(R.id.l3)).getText().toString());
    }

    @Test
    public void aNewbieRewardIsPaidOnce() throws Exception {
        MainActivity main = startApp();
        login(main, "welfare03", "fuli2026");
        // The pause gives the tab time to load before the 福利 tab is tapped and searched for 去领取.
        waitFor(() -> false, 500);
        tap(main.findViewById(R.id.d0), "福利");
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("去领取")));
        // 去领取 on the 福利 tab opens NewerTaskActivity, where a reward is ready to claim.
        tap(main.getWindow().getDecorView(), "去领取");
        NewerTaskActivity tasks = next(main, NewerTaskActivity.class);
        assertTrue(waitFor(() -> texts(tasks.getWindow().getDecorView()).contains("领取奖励")));
        tap(tasks.getWindow().getDecorView(), "领取奖励");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReceiveRewardDialog));
        Dialog reward = ShadowDialog.getLatestDialog();
        show(reward, "ReceiveRewardDialog");
        assertEquals("288元宝", ((TextView) reward.findViewById(R.id.gc)).getText().toString());
        // After the claim the task screen shows the task as 已完成.
        assertTrue(texts(tasks.getWindow().getDecorView()).contains("已完成"));
        // the 福利 tab drops its note of a reward waiting
        assertFalse(texts(main.getWindow().getDecorView()).contains("去领取"));
        // a second claim of the same task is refused
        ResponseTO<TaskResultTO> second = call(o -> SygNetService.loadTaskResultById(1, o));
        assertFalse(second.isSuccess());
        assertEquals("奖励已领取", second.getMsg());
    }

    @Test
    public void aNewbieRewardWaitsForEverySubTaskAndSignInCountsDaysOncePerDay() throws Exception {
        MainActivity main = startApp();
        login(main, "welfare04", "fuli2026");
        // Claiming before every sub-task is done is refused with 任务尚未完成.
        ResponseTO<TaskResultTO> early = call(o -> SygNetService.loadTaskResultById(1, o));
        assertFalse(early.isSuccess());
        assertEquals("任务尚未完成", early.getMsg());
        // an event reported once completes the sub-task, a second time completes nothing
        ResponseTO<TaskResultTO> first = call(o -> SygNetService.loadTaskResult("event_download_game", o));
        assertTrue(first.isSuccess() && first.getData().isCompleted());
        ResponseTO<TaskResultTO> repeated = call(o -> SygNetService.loadTaskResult("event_download_game", o));
        assertFalse(repeated.getData().isCompleted());

        // signed the two days before: today is the streak's third day, a lottery day of coins or nothing
        for (int back = 1; back <= 2; back++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", LocalDate.now().minusDays(back).toString());
            day.addProperty("rewardType", 0);
            account("welfare04").getAsJsonArray("signs").add(day);
        }
        // A third streak day draws a lottery: either type 1 paying 0.5 platform currency or type
        // 3, and the assertion accepts both.
        ResponseTO<SignSuccessTO> signed = call(SygNetService::signIn);
        assertTrue(signed.getMsg(), signed.isSuccess());
        int type = signed.getData().getLotteryRewardType();
        assertTrue("reward type " + type, type == 1 && signed.getData().getPlatformCurrency() == 0.5 || type == 3);
        // A second sign-in on the same day is refused with its own message.
        ResponseTO<SignSuccessTO> twice = call(SygNetService::signIn);
        assertFalse(twice.isSuccess());
        assertEquals("今日已签到，明天再来吧", twice.getMsg());
        // the sign-in screen then offers no second sign-in
        IntentHelper.startSignDetail(main, 1);
        SignDetailActivity sign = next(main, SignDetailActivity.class);
        assertTrue(waitFor(() -> sign.signInfo != null));
        assertFalse(sign.signButton.isEnabled());
        // The screen shows the three-day count from the two written records plus today's sign-in.
        assertEquals("3", sign.signDayText.getText().toString());
    }

    // ---- helpers ----

    /** The replacement server's row of this account (its state, as the requests leave it). */
    static JsonObject account(String username) {
        for (JsonElement u : BoxServer.db.getAsJsonArray("users")) {
            if (username.equals(u.getAsJsonObject().get("username").getAsString())) return u.getAsJsonObject();
        }
        throw new AssertionError(username);
    }

    /**
     * A single-method type, so that lambdas and method references such as SygNetService::signIn
     * can be passed to call.
     */
    interface Request<T> {
        void send(BaseObserver<T> observer);
    }

    /** One request through the app's SygNetService, its answer once it has arrived. */
    static <T> T call(Request<T> request) throws InterruptedException {
        List<T> answer = new ArrayList<>();
        request.send(new BaseObserver<T>(null) {
            @Override
            public void onNext(T t) { answer.add(t); }

            @Override
            public void onError(Throwable e) { throw new AssertionError(e); }
        });
        assertTrue(waitFor(() -> !answer.isEmpty()));
        return answer.get(0);
    }

    /** Logs in by SMS code, as a new phone number does, through the app's phone login screen. */
    static void phoneLogin(Activity from, String phone) throws Exception {
        IntentHelper.redirectToLoginOrPhone(from);
        Activity screen = from;
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null) intent = shadowOf(from).peekNextStartedActivity();
        if (intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            screen = next(from, LoginActivity.class);
            screen.findViewById(R.id.c0).performClick();
        }
        PhoneLoginActivity login = next(screen, PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.o0)).setText(phone);
        login.findViewById(R.id.r0).performClick();
        // The code sent by R.id.r0 appears in BoxServer only once its request has been handled, so
        // the wait comes before it is read.
        assertTrue(waitFor(() -> BoxServer.smsCode(phone, 1) != null));
        ((EditText) login.findViewById(R.id.n0)).setText(BoxServer.smsCode(phone, 1));
        ((CheckBox) login.findViewById(R.id.m0)).setChecked(true);
        login.findViewById(R.id.s0).performClick();
        // The latest toast goes into the failure message, to show why the login did not happen.
        assertTrue("phone login: " + ShadowToast.getTextOfLatestToast(), waitFor(() -> AccountManager.isLoggedIn(from)));
        // Finishing the login screens leaves from as the screen the test continues on.
        login.finish();
        if (screen != from) screen.finish();
    }

    /** The 福利 tab's row of this voucher, scrolled into view. */
    static View voucherRow(MainActivity main, int voucherId) throws InterruptedException {
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, RecyclerView.class, r -> r.getAdapter() instanceof BenefitAdapter) != null));
        RecyclerView list = find(root, RecyclerView.class, r -> r.getAdapter() instanceof BenefitAdapter);
        BenefitAdapter adapter = (BenefitAdapter) list.getAdapter();
        int[] at = {-1};
        assertTrue(waitFor(() -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                BenefitTO b = adapter.getData().get(i);
                if (b.getVoucher() != null && b.getVoucher().getId() == voucherId) at[0] = i;
            }
            return at[0] >= 0;
        }));
        list.scrollToPosition(at[0]);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(at[0]) != null));
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /**
     * Returns the first shown TaskProgressDialog, or null while none is shown; it is called again
     * on each poll of a wait.
     */
    static Dialog progressDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TaskProgressDialog).findFirst().orElse(null);
    }

    /**
     * Reads the R.id.Qa text of the rows currently laid out, in screen order; rows not attached
     * are not counted.
     */
    static List<String> statuses(RecyclerView list) {
        List<String> s = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.add(((TextView) list.getChildAt(i).findViewById(R.id.Qa)).getText().toString());
        }
        return s;
    }

    /**
     * Uses AppStartTest.collect for the texts under root; the second list collect fills is thrown
     * away.
     */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, new ArrayList<>());
        return texts;
    }

    /**
     * Searches depth first, checking the view itself before its children, and returns the first
     * view of the given type that passes the test, or null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
