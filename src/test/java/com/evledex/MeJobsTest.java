/*
 * Drives the 我的 tab end to end under Robolectric. Each test starts the app, logs in with an
 * account whose data the server's stubs define, and moves between screens by tapping visible text
 * or clicking views. It then checks the texts it collects, the latest dialog, popup or toast, or
 * the data behind a list. The static helpers at the bottom build on AppStartTest's startApp,
 * login, tap, next and waitFor. Several tests reopen a screen to show that a change reached the
 * server, not just the view. The reset hook runs both before and after every test, because static
 * flags outlive each test's app in the shared JVM.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.evledex.datas.AccountManager;
import com.evledex.install.InstallUtil;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.MessageItemTO;
import com.evledex.uis.activities.AboutUsActivity;
import com.evledex.uis.activities.CommonQSActivity;
import com.evledex.uis.activities.FeedbackActivity;
import com.evledex.uis.activities.FeedbackDetailActivity;
import com.evledex.uis.activities.FeedbackListActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.MessageCategoryActivity;
import com.evledex.uis.activities.MessageCenterActivity;
import com.evledex.uis.activities.PermissionSettingActivity;
import com.evledex.uis.activities.SettingActivity;
import com.evledex.uis.activities.WebActivity;
import com.evledex.util.IntentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 我的 tab's jobs from the app's start against the replacement server (stubs/data/me.json
 * holds their users): my games and prebooked games, messages, contact customer service, FAQ,
 * feedback and its history, settings and about us.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Each test starts the app as a new process would: a MainActivity of an earlier test (never
     * destroyed, as the sandbox is shared) must not keep the splash from starting a new one, nor
     * its logged-in user (and that user's cached detail) stay in memory. After the last test the
     * same holds for the test classes that follow.
     */
    @Before
    @After
    public void newProcess() {
        MainActivity.MAIN_CREATED = false;
        AccountManager.logout();
    }

    /**
     * Installs a package in the shadow package manager before mine() starts the app, so the
     * package is already on the device when the app looks for installed games. Later steps check
     * the header, the installed list, and the prebooked tab in turn.
     */
    @Test
    public void myGamesShowInstalledAndPrebookedGamesAndTheRebindDialog() throws Exception {
        // a game of the catalogue is installed on the device
        PackageInfo game = new PackageInfo();
        // The package name and its ApplicationInfo's package name are set to the same value, so
        // both lookups by name give the same package.
        game.packageName = "com.example.jianying";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        MainActivity main = mine("me_game03", "game1234");
        // the account's wxChange asks for the WeChat rebind; skipping shows the hint
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog rebind = ShadowDialog.getLatestDialog();
        show(rebind, "WechatRebindDialog");
        tap(rebind.getWindow().getDecorView(), "跳过");
        // The header's contents are checked only after the dialog is skipped, since they are
        // asserted right after.
        assertTrue(waitFor(() -> main.findViewById(R.id.W6).isShown()));
        assertTrue(texts(main).containsAll(List.of("VIP3", "成长值:900", "省钱卡剩12天")));
        // the installed game, matched by the server (user/center/installList) after the scan
        assertTrue("installed: " + texts(main), waitFor(() -> texts(main).contains("剑影江湖"), 60000));
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("当乐", "首充1.0折 续充3.0折")));
        // Switching tabs by its label replaces the list with the prebooked games, which arrive
        // asynchronously, hence the wait on the next line.
        tap(main.getWindow().getDecorView(), "已预约");
        assertTrue("prebooked: " + texts(main), waitFor(() -> texts(main).contains("消消乐园")));
        show(main, "MainActivity-mygames");
    }

    @Test
    public void balanceIsDrawnLargeToItsLastDigit() throws Exception {
        MainActivity main = mine("me_game03", "game1234");
        TextView balance = main.findViewById(R.id.W3);
        // The wait ends only once the balance is the full-width yen sign followed by "8.00", five
        // characters in all.
        assertTrue(waitFor(() -> "\uffe58.00".equals(balance.getText().toString())));
        // the sign small, the whole amount after it in the one large span
        Spanned text = (Spanned) balance.getText();
        // Of all size spans on the text, the largest one is taken as the large span, whatever
        // order getSpans returns them in.
        AbsoluteSizeSpan[] sizes = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        AbsoluteSizeSpan large = Collections.max(Arrays.asList(sizes), Comparator.comparingInt(AbsoluteSizeSpan::getSize));
        // Start 1 and end 5 mean the large span covers exactly "8.00": the sign at index 0 stays
        // outside it, and the last digit is inside it.
        assertEquals(1, text.getSpanStart(large));
        assertEquals("large span end", text.length(), text.getSpanEnd(large));
    }

    @Test
    public void messagesAreReadDeletedAndTheBadgeFalls() throws Exception {
        MainActivity main = mine("me_msg01", "msg12345");
        // The badge view is found once, before any navigation, so the same view can be asked later
        // whether it has gone.
        View badge = tabBadge(main);
        assertTrue("unread badge", waitFor(badge::isShown));
        // the 消息中心 entry carries the unread dot too
        assertTrue(main.findViewById(R.id.td).isShown());
        main.findViewById(R.id.R3).performClick();
        MessageCenterActivity center = next(main, MessageCenterActivity.class);
        assertTrue(waitFor(() -> texts(center).contains("活动消息")));
        // unread gives the number shown on the category's row. Here "2" means the server reports
        // two unread system notices for this account.
        assertEquals("2", unread(center, "系统通知"));
        assertTrue(texts(row(center, "系统通知")).contains("版本更新说明"));

        tap(center.getWindow().getDecorView(), "系统通知");
        MessageCategoryActivity system = next(center, MessageCategoryActivity.class);
        assertTrue(waitFor(() -> texts(system).contains("账号安全提醒")));
        // The row is looked up while the unread mark is visible. The check after the click looks
        // the row up again on every poll, because the list may rebind its rows once the item
        // changes.
        View row = row(system, "账号安全提醒");
        assertTrue(row.findViewById(R.id.H5).isShown());
        row.performClick();
        assertTrue("read dot", waitFor(() -> !row(system, "账号安全提醒").findViewById(R.id.H5).isShown()));
        // a long press offers 删除
        row(system, "欢迎加入游戏盒").performLongClick();
        // A long press shows a PopupWindow rather than a dialog, so the shadow application's
        // latest popup is read instead.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.z6).performClick();
        // The deleted message must leave the list's visible texts, not just close the popup.
        assertTrue(waitFor(() -> !texts(system).contains("欢迎加入游戏盒")));
        markAllRead(system);
        system.finish();
        // Finishing the category screen returns to the center, whose count should then be hidden.
        // unread reports that as an empty string.
        assertTrue(waitFor(() -> "".equals(unread(center, "系统通知"))));

        tap(center.getWindow().getDecorView(), "活动消息");
        MessageCategoryActivity events = next(center, MessageCategoryActivity.class);
        assertTrue(waitFor(() -> texts(events).contains("周末登录有礼")));
        markAllRead(events);
        // Only after both categories are marked read does the tab badge captured at the start
        // disappear.
        assertTrue("badge falls", waitFor(() -> !badge.isShown()));
        assertFalse(main.findViewById(R.id.td).isShown());
        // the server has them read and the deleted one gone
        events.finish();
        center.finish();
        main.findViewById(R.id.R3).performClick();
        MessageCenterActivity again = next(main, MessageCenterActivity.class);
        assertTrue(waitFor(() -> texts(again).contains("活动消息")));
        assertEquals("", unread(again, "系统通知"));
        assertEquals("", unread(again, "活动消息"));
        tap(again.getWindow().getDecorView(), "系统通知");
        MessageCategoryActivity reopened = next(again, MessageCategoryActivity.class);
        assertTrue(waitFor(() -> texts(reopened).contains("账号安全提醒")));
        assertFalse(texts(reopened).contains("欢迎加入游戏盒"));
    }

    /**
     * Reading one message lowers the server's unread count from 2 to 1, as a second visit to the
     * center shows.
     */
    @Test
    public void unreadCountFallsWhenAMessageIsRead() throws Exception {
        MainActivity main = mine("me_rule04", "rule1234");
        main.findViewById(R.id.R3).performClick();
        MessageCenterActivity center = next(main, MessageCenterActivity.class);
        assertTrue(waitFor(() -> texts(center).contains("系统通知")));
        assertEquals("2", unread(center, "系统通知"));
        tap(center.getWindow().getDecorView(), "系统通知");
        MessageCategoryActivity list = next(center, MessageCategoryActivity.class);
        assertTrue(waitFor(() -> texts(list).contains("通知12 开服提醒")));
        row(list, "通知12 开服提醒").performClick();
        // The row's unread mark is polled until it hides, which shows the read was applied before
        // the screens are closed.
        assertTrue(waitFor(() -> !row(list, "通知12 开服提醒").findViewById(R.id.H5).isShown()));
        list.finish();
        center.finish();
        // a new visit asks the server again
        main.findViewById(R.id.R3).performClick();
        MessageCenterActivity again = next(main, MessageCenterActivity.class);
        assertTrue(waitFor(() -> texts(again).contains("系统通知")));
        assertEquals("1", unread(again, "系统通知"));
    }

    /**
     * Pages are taken from the category list's adapter data, so rows that are loaded but not laid
     * out still count.
     */
    @Test
    public void messagesLoadPageByPageFromTheLastOne() throws Exception {
        MainActivity main = mine("me_rule04", "rule1234");
        main.findViewById(R.id.R3).performClick();
        MessageCenterActivity center = next(main, MessageCenterActivity.class);
        assertTrue(waitFor(() -> texts(center).contains("系统通知")));
        tap(center.getWindow().getDecorView(), "系统通知");
        MessageCategoryActivity list = next(center, MessageCategoryActivity.class);
        RecyclerView recycler = list.findViewById(R.id.H9);
        // The first page holds the ten newest notices, newest first: 通知12 at index 0 down to 通知03
        // at index 9.
        assertTrue(waitFor(() -> titles(list).size() >= 10));
        assertEquals("通知12 开服提醒", titles(list).get(0));
        assertEquals("通知03 版本更新说明", titles(list).get(9));
        // reaching the end loads the next page, after the last message shown, and then no more
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        assertTrue("page 2: " + titles(list), waitFor(() -> titles(list).size() == 12));
        assertEquals(List.of("通知02 账号安全提醒", "通知01 欢迎使用游戏盒"), titles(list).subList(10, 12));
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        // This wait never succeeds, so it simply gives a possible third page one second to arrive.
        // The count must still be 12 afterwards, showing loading has stopped.
        waitFor(() -> false, 1000);
        assertEquals(12, titles(list).size());
        show(list, "MessageCategoryActivity-paged");
    }

    /**
     * Each entry of the contact dialog is tapped and checked for the screen it opens. Tapping an
     * entry dismisses the dialog, so contactDialog opens a new one before each later entry.
     */
    @Test
    public void contactCustomerServiceOpensWhatEachEntrySays() throws Exception {
        MainActivity main = mine("me_set05", "set12345");
        Dialog contact = contactDialog(main);
        assertTrue(texts(contact).containsAll(List.of("在线客服", "常见问题", "意见反馈", "充值说明")));
        tap(contact.getWindow().getDecorView(), "充值说明");
        assertFalse(contact.isShowing());
        WebActivity web = next(main, WebActivity.class);
        // The web screen receives its address in the "EXT_URL" extra, which is what is compared
        // here.
        assertEquals("https://app.example/recharge-help.html", web.getIntent().getStringExtra("EXT_URL"));
        web.finish();
        tap(contactDialog(main).getWindow().getDecorView(), "常见问题");
        next(main, CommonQSActivity.class).finish();
        tap(contactDialog(main).getWindow().getDecorView(), "意见反馈");
        next(main, FeedbackActivity.class).finish();
        // the chat: CsSdkWrapper's open call (the chat SDK itself is its own job)
        Dialog chat = contactDialog(main);
        tap(chat.getWindow().getDecorView(), "在线客服");
        // For the chat entry, the only check is that the dialog closes.
        assertFalse(chat.isShowing());
    }

    @Test
    public void faqShowsTheQuestionsAndOpensAnAnswer() throws Exception {
        MainActivity main = mine("me_set05", "set12345");
        tap(main.getWindow().getDecorView(), "常见问题");
        CommonQSActivity faq = next(main, CommonQSActivity.class);
        assertTrue(waitFor(() -> texts(faq).contains("如何领取礼包？")));
        assertTrue(texts(faq).containsAll(List.of("Q1", "Q2", "Q3", "代金券怎么使用？")));
        // The answer text is absent until its question is tapped, so the list starts collapsed.
        assertFalse(texts(faq).contains("在游戏内充值时选择可用的代金券抵扣。"));
        tap(faq.getWindow().getDecorView(), "代金券怎么使用？");
        assertTrue(waitFor(() -> texts(faq).contains("在游戏内充值时选择可用的代金券抵扣。")));
        show(faq);
    }

    @Test
    public void feedbackWithAPictureShowsInTheHistory() throws Exception {
        MainActivity main = mine("me_fb02", "fb123456");
        FeedbackActivity form = feedbackForm(main);
        tap(form.getWindow().getDecorView(), "游戏问题");
        ((EditText) form.findViewById(R.id.w)).setText("进入游戏后一直黑屏");
        ((EditText) form.findViewById(R.id.x)).setText("13800003012");
        // the picture, picked from the gallery (storage allowed at the first start)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        form.findViewById(R.id.y).performClick();
        // The pick is not run. Its intent is taken from the shadow so a result can be sent back
        // for it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 64×64 JPEG is written to the cache directory, so the Uri returned as the
        // gallery's result points at actual image bytes.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick's result is delivered as RESULT_OK with the file's Uri as data, as if the
        // gallery had answered.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, form.imagePaths.size());
        show(form);
        tap(form.getWindow().getDecorView(), "提交");
        // A successful submit finishes the form. The failure message carries the latest toast,
        // which explains a refusal.
        assertTrue("submitted: " + ShadowToast.getTextOfLatestToast(), waitFor(form::isFinishing));
        assertEquals(form.getString(R.string.j4), ShadowToast.getTextOfLatestToast());

        // the history (IntentHelper.startFeedbackList; no screen of the app calls it) and the detail
        IntentHelper.startFeedbackList(main);
        FeedbackListActivity history = next(main, FeedbackListActivity.class);
        assertTrue(waitFor(() -> texts(history).contains("进入游戏后一直黑屏")));
        // The row found by its content must show the type chosen in the form.
        assertEquals("游戏问题", ((TextView) row(history, "进入游戏后一直黑屏").findViewById(R.id.d5)).getText().toString());
        tap(history.getWindow().getDecorView(), "进入游戏后一直黑屏");
        FeedbackDetailActivity detail = next(history, FeedbackDetailActivity.class);
        assertTrue(waitFor(() -> texts(detail).contains("反馈类型：游戏问题")));
        assertTrue(texts(detail).contains("进入游戏后一直黑屏"));
        // The detail shows one child in that layout, matching the single picture sent with the
        // feedback.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.G)).getChildCount());
    }

    @Test
    public void aRepliedFeedbackIsConfirmedSolved() throws Exception {
        MainActivity main = mine("me_fb02", "fb123456");
        IntentHelper.startFeedbackList(main);
        FeedbackListActivity history = next(main, FeedbackListActivity.class);
        assertTrue(waitFor(() -> texts(history).contains("充值后余额没有变化")));
        tap(history.getWindow().getDecorView(), "充值后余额没有变化");
        FeedbackDetailActivity detail = next(history, FeedbackDetailActivity.class);
        assertTrue(waitFor(() -> texts(detail).contains("已为您补发到账，请查收。")));
        // Before any action, the detail of a replied feedback shows the view that later hides.
        assertTrue(detail.findViewById(R.id.D).isShown());
        tap(detail.getWindow().getDecorView(), "已解决");
        assertTrue(waitFor(() -> "已提交".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.findViewById(R.id.D).isShown());
        detail.finish();
        // The detail is opened again from the history, so the hidden state after the confirmation
        // comes from the server's answer, not the old screen.
        tap(history.getWindow().getDecorView(), "充值后余额没有变化");
        FeedbackDetailActivity solved = next(history, FeedbackDetailActivity.class);
        assertTrue(waitFor(() -> texts(solved).contains("已为您补发到账，请查收。")));
        assertFalse(solved.findViewById(R.id.D).isShown());
    }

    /**
     * Submits the form in four bad states and expects a different toast each time. The order is no
     * type chosen, then blank content, then an empty contact, then a short phone number. Each
     * check comes before the next, so each step fixes the previous fault only.
     */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        MainActivity main = mine("me_fb02", "fb123456");
        FeedbackActivity form = feedbackForm(main);
        form.findViewById(R.id.C).performClick();
        assertEquals(form.getString(R.string.j3), ShadowToast.getTextOfLatestToast());
        tap(form.getWindow().getDecorView(), "账号问题");
        ((EditText) form.findViewById(R.id.w)).setText("   ");
        ((EditText) form.findViewById(R.id.x)).setText("13800003012");
        form.findViewById(R.id.C).performClick();
        assertEquals(form.getString(R.string.e3), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.w)).setText("账号被盗");
        ((EditText) form.findViewById(R.id.x)).setText("");
        form.findViewById(R.id.C).performClick();
        assertEquals(form.getString(R.string.c3), ShadowToast.getTextOfLatestToast());
        // a phone number as the contact way needs its 11 digits
        ((Spinner) form.findViewById(R.id.v)).setSelection(1);
        ((EditText) form.findViewById(R.id.x)).setText("1380000");
        // A short pause lets the spinner's selection take effect before the click reads it.
        waitFor(() -> false, 200);
        form.findViewById(R.id.C).performClick();
        assertEquals(form.getString(R.string.d3), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // nor does the server take one
        AtomicReference<ResponseTO> answer = new AtomicReference<>();
        // The form is bypassed, and the service is called with a content of one space. This checks
        // that the server refuses blank content as well. onError turns any transport failure into
        // an assertion error.
        SygNetService.submitFeedback(1, " ", 1, "13800003012", Collections.emptyList(), new BaseObserver<ResponseTO>(form) {
            @Override
            public void onNext(ResponseTO to) {
                answer.set(to);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        // The answer arrives asynchronously, so the test waits until the observer has stored it.
        // It then expects a failure carrying the server's message.
        assertTrue(waitFor(() -> answer.get() != null));
        assertFalse(answer.get().isSuccess());
        assertEquals("请填写反馈内容", answer.get().getMsg());
    }

    @Test
    public void settingsClearTheCacheShowPermissionsAndLogOut() throws Exception {
        MainActivity main = mine("me_set05", "set12345");
        // Auto-install is turned off first, so the assertion after opening settings shows that
        // both install flags are on at that point.
        InstallUtil.setAutoInstall(false);
        // a picture in the image cache (Glide's, set up once in this JVM)
        File cached = new File(Glide.getPhotoCacheDir(Glide.get(main).getContext()), "cached.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        main.findViewById(R.id.G3).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        assertTrue(InstallUtil.isAutoInstall() && InstallUtil.isAutoDeletePackageAfterInstall());
        settings.findViewById(R.id.y0).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        show(clear, "ClearCacheDialog");
        clear.findViewById(R.id.bb).performClick();
        assertTrue(waitFor(() -> !clear.isShowing()));
        assertEquals(settings.getString(R.string.N), ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        settings.findViewById(R.id.z0).performClick();
        PermissionSettingActivity permissions = next(settings, PermissionSettingActivity.class);
        assertTrue(texts(permissions).contains(permissions.getString(R.string.N2)));
        permissions.finish();

        // Before logout, the 我的 header shows this account's zero values. The check after logout
        // shows they are gone.
        assertTrue(texts(main).containsAll(List.of("VIP0", "成长值:0", "省钱卡剩0天")));
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.ly_logout));
        assertTrue(waitFor(settings::isFinishing));
        assertFalse(AccountManager.isLoggedIn(main));
        // 我的 shows the login prompt and nothing of the user who left
        assertTrue(waitFor(() -> texts(main).contains("点击登录")));
        // No text may still match the VIP level, growth value or card-days patterns. The whole
        // text list is the failure message.
        assertTrue(texts(main).toString(), texts(main).stream().noneMatch(t -> t.matches("VIP\\d+|成长值:.*|省钱卡剩.*")));
    }

    @Test
    public void aboutUsChecksForUpdatesAndOpensTheAgreements() throws Exception {
        MainActivity main = mine("me_set05", "set12345");
        main.findViewById(R.id.G3).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.x0).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertTrue(texts(about).contains("V1.3.7"));
        tap(about.getWindow().getDecorView(), "检查更新");
        assertTrue(waitFor(() -> "已经是最新版啦".equals(ShadowToast.getTextOfLatestToast())));
        tap(about.getWindow().getDecorView(), "用户协议");
        // Each agreement opens a WebActivity, and next() is asked for it from the about screen,
        // which stays open between the taps.
        assertEquals("https://app.example/terms.html", next(about, WebActivity.class).getIntent().getStringExtra("EXT_URL"));
        tap(about.getWindow().getDecorView(), "隐私政策");
        assertEquals("https://app.example/privacy.html", next(about, WebActivity.class).getIntent().getStringExtra("EXT_URL"));
        tap(about.getWindow().getDecorView(), "官方公众号：JKSY-VIP");
        Dialog wechat = ShadowDialog.getLatestDialog();
        // The official-account entry opens a dialog rather than a screen.
        assertTrue(wechat.isShowing());
        show(wechat, "AboutWechatAccountDialog");
    }

    // ---- helpers ----

    /** starts the app, logs in and shows the 我的 tab */
    static MainActivity mine(String account, String password) throws Exception {
        // Used by every test: it starts the app, logs in, and switches to the tab by its label.
        MainActivity main = startApp();
        login(main, account, password);
        tap(main.getWindow().getDecorView(), "我的");
        // The condition never holds, so this waits out the full 1500 ms and gives the tab's data
        // time to load before callers assert on it.
        waitFor(() -> false, 1500);
        show(main, "MainActivity-我的");
        return main;
    }

    /**
     * Opens the feedback form from the 我的 tab and waits until one of its type options is shown, so
     * callers can tap a type at once.
     */
    static FeedbackActivity feedbackForm(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), "意见反馈");
        FeedbackActivity form = next(main, FeedbackActivity.class);
        assertTrue(waitFor(() -> texts(form).contains("礼包代金券福利问题")));
        return form;
    }

    /** the header's customer-service button opens the dialog with the server's entries */
    static Dialog contactDialog(MainActivity main) throws Exception {
        // Returns a newly opened dialog each time, because choosing an entry dismisses it. The
        // wait on an entry's text covers the entries arriving from the server.
        main.findViewById(R.id.F3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> texts(dialog).contains("充值说明")));
        show(dialog, "ContactCustomerDialog");
        return dialog;
    }

    /** the badge of the 我的 tab */
    static View tabBadge(MainActivity main) {
        // Finds the tab by its label, then climbs its parents until one contains the badge view.
        // The lookup starts from the label's view, not from the whole window, so the badge found
        // belongs to this tab.
        ArrayList<View> views = new ArrayList<>();
        main.findViewById(R.id.d0).findViewsWithText(views, "我的", View.FIND_VIEWS_WITH_TEXT);
        View tab = views.get(0);
        while (tab.findViewById(R.id.R0) == null) {
            tab = (View) tab.getParent();
        }
        return tab.findViewById(R.id.R0);
    }

    static void markAllRead(MessageCategoryActivity list) throws Exception {
        // Opens the confirmation, accepts it, and waits for the toast that reports all messages
        // read. That toast comes only once the request is done.
        list.findViewById(R.id.f).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        show(confirm, "MarkReadDialog");
        confirm.findViewById(R.id.bb).performClick();
        assertTrue(waitFor(() -> "已将所有消息标记为已读".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** the list row (an item view of the screen's list) that shows this text */
    static View row(Activity screen, String text) {
        // Only rows currently attached to the list are searched, in child order, and the first row
        // that contains the text is returned. findViewsWithText matches by containment and ignores
        // case, so a short text can match a longer one.
        RecyclerView list = screen.findViewById(R.id.H9);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(screen));
    }

    /** the unread number a message-center row shows, "" when hidden */
    static String unread(Activity center, String type) {
        TextView num = row(center, type).findViewById(R.id.v6);
        // A hidden count is returned as an empty string, so callers can compare "" for "no
        // unread".
        return num.isShown() ? num.getText().toString() : "";
    }

    /** the titles of the messages the list holds */
    @SuppressWarnings("unchecked")
    static List<String> titles(MessageCategoryActivity list) {
        // Titles are read from the adapter's data, not from views, so they cover every loaded
        // message, including ones scrolled out of view.
        RecyclerView recycler = list.findViewById(R.id.H9);
        List<String> titles = new ArrayList<>();
        for (MessageItemTO msg : ((BaseQuickAdapter<MessageItemTO, ?>) recycler.getAdapter()).getData()) {
            titles.add(msg.getTitle());
        }
        return titles;
    }

    static List<String> texts(Object screen) {
        // Accepts an activity, a dialog or a plain view and starts collecting from its root. Any
        // other type fails the cast to View.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
        List<String> texts = new ArrayList<>();
        collect(root, texts, new ArrayList<>());
        return texts;
    }
}
