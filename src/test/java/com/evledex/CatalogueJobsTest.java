/*
 * Drives the app under Robolectric from its start through the catalogue screens, checking both
 * what the screens show and what ends up in BoxServer.db, the server's JSON tables read directly
 * by the test. Each test calls startApp, may log in, walks from screen to screen by clicks and the
 * next helper, and waits on texts gathered from view trees. The helpers at the bottom serve that
 * path: openDetail reaches a game's detail through search, click spaces taps out in wall-clock
 * time, dialogOf and row find content inside dialogs, and rows and userOf read the server tables.
 * setUp runs before each test so that no login or MainActivity flag carries over.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evledex.datas.AccountManager;
import com.evledex.uis.activities.CategoryActivity;
import com.evledex.uis.activities.GameDetailActivity;
import com.evledex.uis.activities.GameListActivity;
import com.evledex.uis.activities.GamePriceReportActivity;
import com.evledex.uis.activities.GamePriceReportDetailActivity;
import com.evledex.uis.activities.GamePriceReportHistoryActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.OpenServerAndTestActivity;
import com.evledex.uis.activities.SearchActivity;

import gamebox.server.BoxServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The catalogue jobs from the 游戏 tab, each from the app's start against the replacement server:
 * categories and their paging, a label's game list, search, game detail with its dialogs, open
 * server and open test, price report.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * Both resets touch static state, which outlives a single test when the tests share one JVM.
     */
    @Before
    public void setUp() {
        // each test a process of its own: no account from an earlier test, and a SplashActivity
        // that starts MainActivity again
        AccountManager.logout();
        MainActivity.MAIN_CREATED = false;
    }

    @Test
    public void categoryButtonOpensCategoriesThatPageToTheEnd() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.Zd).performClick();
        CategoryActivity categories = next(main, CategoryActivity.class);
        // The result of this wait is not asserted; if 魔域传说 never appears, the assertion on the
        // full tab list below fails instead.
        waitFor(() -> texts(categories).contains("魔域传说"));
        List<String> texts = texts(categories);
        assertTrue("tabs: " + texts, texts.containsAll(List.of("热门", "新游", "0.1折", "推荐游戏", "全部游戏", "剑影江湖", "星海远征")));
        // A name that must not be among the tabs, so extra entries fail the test as well as
        // missing ones.
        assertFalse(texts.contains("消消乐园"));

        // 0.1折: 22 games, 20 a page; scrolling to the end loads the second page, then no more
        tap(categories.getWindow().getDecorView(), "0.1折");
        // 三国志略 appearing shows that the 0.1折 tab's first page has arrived before the list is
        // counted.
        assertTrue(waitFor(() -> texts(categories).contains("三国志略")));
        // find skips views that are not shown, so this picks the RecyclerView of the visible tab
        // and not one on a hidden tab page.
        RecyclerView list = shownList(categories);
        // games counts only view-type-0 rows: the 20 games of the first page plus one more type-0
        // row make 21.
        assertEquals(1 + 20, games(list));
        scrollToEnd(list);
        // The second page adds the last 2 of the 22 games, so the count goes from 21 to 23; the
        // wait covers the load arriving later.
        assertTrue("second page", waitFor(() -> games(list) == 23));
        scrollToEnd(list);
        // After the second scroll the list must show 没有更多了, and the count staying at 23 shows that
        // no third page was added.
        assertTrue(waitFor(() -> texts(categories).contains("没有更多了")));
        assertEquals(23, games(list));
        show(categories, "CategoryActivity-end");

        // a game opens its detail
        tap(categories.getWindow().getDecorView(), "仙侠奇缘");
        // getNextStartedActivity returns the intent Robolectric recorded without running the
        // detail screen, so only its target class and extras are checked.
        Intent detail = shadowOf(categories).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // With a default of 0, a missing appId extra fails against 119.
        assertEquals(119, detail.getIntExtra("appId", 0));
    }

    @Test
    public void aModuleLabelOpensItsGameList() throws Exception {
        // The home view layout_more opens the label's GameListActivity.
        MainActivity main = startApp();
        main.getWindow().getDecorView().findViewById(R.id.layout_more).performClick();
        GameListActivity list = next(main, GameListActivity.class);
        assertTrue(waitFor(() -> texts(list).contains("星海远征")));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("热门推荐", "剑影江湖", "魔域传说", "星海远征")));
        assertFalse(texts.contains("消消乐园"));
    }

    @Test
    public void searchShowsHotWordsMatchesWhileTypingAndResults() throws Exception {
        MainActivity main = startApp();
        // The view mc on MainActivity opens search; inside SearchActivity the same id mc submits
        // the query, as openDetail also relies on.
        main.findViewById(R.id.mc).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // The hot words are shown before any typing, and 消消乐园 appearing marks them as loaded.
        assertTrue(waitFor(() -> texts(search).contains("消消乐园")));
        assertTrue(texts(search).containsAll(List.of("剑影江湖", "星海远征")));

        EditText input = search.findViewById(R.id.m3);
        // Setting the text alone must bring up the match list with 江湖群侠, before anything is
        // submitted.
        input.setText("江湖");
        assertTrue("auto match", waitFor(() -> texts(search).contains("江湖群侠")));
        search.findViewById(R.id.mc).performClick();
        // Right after the click the result fragment can still be null or hidden, so the wait
        // checks both before it reads the texts.
        assertTrue(waitFor(() -> search.resultFragment != null && search.resultFragment.isVisible()
                && texts(search).contains("江湖群侠")));
        show(search, "SearchActivity-results");
        List<String> texts = texts(search);
        assertTrue(texts.toString(), texts.contains("剑影江湖"));
        // 星海远征 does not contain 江湖, so its absence shows that the results are narrowed by the
        // keyword.
        assertFalse(texts.contains("星海远征"));

        // back to history: the keyword is remembered
        search.onBackPressed();
        // Clearing the input brings back the history view, where the keyword 江湖 submitted above
        // must be listed.
        input.setText("");
        assertTrue(waitFor(() -> texts(search).contains("江湖")));
    }

    @Test
    public void searchWithNoMatchOffersTheCantFindFormWhichChecksItsFields() throws Exception {
        MainActivity main = startApp();
        login(main, "catalog01", "cat12345");
        main.findViewById(R.id.mc).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.m3)).setText("不存在的游戏");
        search.findViewById(R.id.mc).performClick();
        // 暂无数据 is the empty-result text the fragment must show for a keyword the server cannot
        // match.
        assertTrue(waitFor(() -> search.resultFragment != null && texts(search).contains("暂无数据")));
        show(search, "SearchActivity-nomatch");

        // floatButton is a field of the result fragment, clicked directly; the form it opens is
        // picked up as Robolectric's latest dialog.
        search.resultFragment.floatButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Submitting with both fields empty must show the name toast, and isShowing staying true
        // afterwards proves that the check stopped the submit.
        dialog.findViewById(R.id.s2).performClick();
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.p2)).setText("不存在的游戏");
        ((EditText) dialog.findViewById(R.id.q2)).setText("QQ 12345");
        // With the name and contact filled in, the submit goes to the server, and the dialog
        // closing is the sign that it succeeded.
        dialog.findViewById(R.id.s2).performClick();
        assertTrue(waitFor(() -> !dialog.isShowing()));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The notFound table is checked as JSON text, so the name only has to appear somewhere in
        // it.
        assertTrue(BoxServer.db.getAsJsonArray("notFound").toString().contains("不存在的游戏"));
    }


    @Test
    public void gameDetailShowsTheGameAndHandsOutAGiftAndAVoucher() throws Exception {
        MainActivity main = startApp();
        login(main, "catalog01", "cat12345");
        GameDetailActivity detail = openDetail(main, "剑影江湖");
        List<String> texts = texts(detail);
        // The collected texts are compared whole, so each of these, such as 3个礼包 and 2张可领, must
        // equal one collected text exactly.
        assertTrue(texts.toString(), texts.containsAll(List.of("剑影江湖", "详情", "VIP价格表", "3个礼包", "2张可领", "双线128服", "下载游戏", "充值")));
        assertTrue(texts.toString(), texts.contains("国风武侠手游，轻功、门派、江湖奇遇。"));

        // gifts: the first take hands out a code; a gift above the user's VIP level lists its condition
        click(detail.findViewById(R.id.i7));
        // dialogOf waits until the DialogFragment under the tag giftListDialog has a Dialog, then
        // returns it so its rows can be searched.
        Dialog gifts = dialogOf(detail, "giftListDialog");
        assertTrue(waitFor(() -> texts(gifts).contains("VIP5礼包")));
        // row climbs from the 新手礼包 text up to the row view that holds the wb button.
        click(row(gifts, "新手礼包", R.id.wb));
        assertTrue(waitFor(() -> "恭喜您，领取成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The JSON check ties the handed-out code JY-NEW to uid 30001, the id that catalog01 is
        // stored under.
        assertTrue(BoxServer.db.getAsJsonArray("giftCodes").toString().contains("\"uid\":\"30001\",\"rdCode\":\"JY-NEW\""));
        click(row(gifts, "VIP5礼包", R.id.wb));
        // A dialog other than the gift list, showing the VIP level text, shows that the VIP5 take
        // was stopped by its condition and no code was handed out.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != gifts && texts(ShadowDialog.getLatestDialog()).toString().contains("VIP等级达到5级")));
        ShadowDialog.getLatestDialog().dismiss();
        // Both dialogs are dismissed before the voucher button is clicked.
        gifts.dismiss();

        // vouchers: taken once, the row then shows 已领取
        click(detail.findViewById(R.id.q7));
        Dialog vouchers = dialogOf(detail, "gameVoucherDialog");
        assertTrue(waitFor(() -> texts(vouchers).contains("满100减10")));
        View take = row(vouchers, "满100减10", R.id.cd);
        // After the click the row is looked up again instead of reusing take, so the checks below
        // read the view present after the update.
        click(take);
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // This wait is not asserted; if the row never turns to 已领取, the isEnabled check that
        // follows fails instead.
        waitFor(() -> "已领取".equals(((TextView) row(vouchers, "满100减10", R.id.cd)).getText().toString()));
        assertFalse(row(vouchers, "满100减10", R.id.cd).isEnabled());
        assertTrue(BoxServer.db.toString().contains("\"username\":\"catalog01\""));
        // Voucher 101 must now be in the vouchers array of uid 30001 on the server, not only shown
        // as taken.
        assertTrue(userOf("30001").getAsJsonArray("vouchers").toString().contains("101"));
    }

    @Test
    public void aGiftAlreadyTakenShowsItsCodeAndIsNotHandedOutTwice() throws Exception {
        MainActivity main = startApp();
        login(main, "catalog02", "cat12345");
        // Opening the game twice gives two separate detail screens, because each openDetail starts
        // a new search and a new detail.
        GameDetailActivity first = openDetail(main, "星海远征");
        GameDetailActivity second = openDetail(main, "星海远征");
        click(first.findViewById(R.id.i7));
        Dialog firstGifts = dialogOf(first, "giftListDialog");
        click(second.findViewById(R.id.i7));
        Dialog secondGifts = dialogOf(second, "giftListDialog");
        // Both gift lists must have loaded before either take, or the second screen could already
        // show the gift as taken.
        assertTrue(waitFor(() -> texts(firstGifts).contains("首发礼包") && texts(secondGifts).contains("首发礼包")));

        click(row(firstGifts, "首发礼包", R.id.wb));
        assertTrue(waitFor(() -> "恭喜您，领取成功!".equals(ShadowToast.getTextOfLatestToast())));
        // the other screen still lists it untaken: the server refuses the second take
        click(row(secondGifts, "首发礼包", R.id.wb));
        assertTrue(waitFor(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one code row for uid 30002 proves that the refused second take stored nothing.
        assertEquals(1, rows("giftCodes")
                .filter(c -> c.toString().contains("\"uid\":\"30002\"")).count());

        // a new look at the gifts shows the code taken
        GameDetailActivity third = openDetail(main, "星海远征");
        click(third.findViewById(R.id.i7));
        Dialog thirdGifts = dialogOf(third, "giftListDialog");
        assertTrue(waitFor(() -> texts(thirdGifts).contains("首发礼包")));
        click(row(thirdGifts, "首发礼包", R.id.wb));
        // The code is read from the server table rather than from the screen, then expected in the
        // dialog that opens on tapping the taken gift.
        String code = rows("giftCodes").map(c -> c.getAsJsonObject())
                .filter(c -> c.get("uid").getAsString().equals("30002")).findFirst().get().get("giftCode").getAsString();
        assertTrue(waitFor(() -> texts(ShadowDialog.getLatestDialog()).toString().contains(code)));
    }

    @Test
    public void openDownloadSourcesShowTheListRefreshedAtLogin() throws Exception {
        MainActivity main = startApp();
        GameDetailActivity detail = openDetail(main, "剑影江湖");
        // The view kb opens the download source dialog, here before any login.
        click(detail.findViewById(R.id.kb));
        Dialog sources = dialogOf(detail, "downloadSourceDialog");
        assertTrue(waitFor(() -> texts(sources).contains("当乐")));
        // the game gets a new source while the user logs in; the detail refreshes at login
        com.google.gson.JsonObject added = rows("platforms").filter(p -> p.get("appId").getAsInt() == 1001)
                .findFirst().get().deepCopy();
        // A copy of the platform row with appId 1001 gets appId 1009 and the short name 九游, so a
        // refreshed list has one more source to look for.
        added.addProperty("appId", 1009);
        added.addProperty("platformShortName", "九游");
        BoxServer.db.getAsJsonArray("platforms").add(added);
        // The finally removes the added row, so the platforms table is restored even when the wait
        // fails.
        try {
            // login is given the detail screen itself, so the login runs over it while the sources
            // dialog is still open.
            login(detail, "catalog01", "cat12345");
            assertTrue(waitFor(() -> texts(sources).contains("九游")));
        } finally {
            BoxServer.db.getAsJsonArray("platforms").remove(added);
        }
    }

    @Test
    public void gameDetailOpensItsDownloadRechargeWelfareAndShareDialogs() throws Exception {
        MainActivity main = startApp();
        login(main, "catalog01", "cat12345");
        GameDetailActivity detail = openDetail(main, "剑影江湖");
        click(detail.findViewById(R.id.kb));
        Dialog sources = dialogOf(detail, "downloadSourceDialog");
        assertTrue(waitFor(() -> texts(sources).containsAll(List.of("当乐", "游戏Fan"))));
        // Each dialog is dismissed before the next button, so each dialogOf call looks up its own
        // tag on a screen free of the earlier dialog.
        sources.dismiss();
        click(detail.findViewById(R.id.ib));
        Dialog platforms = dialogOf(detail, "rechargePlatformDialog");
        assertTrue(waitFor(() -> texts(platforms).toString().contains("当乐")));
        platforms.dismiss();
        click(detail.findViewById(R.id.J7));
        Dialog welfare = dialogOf(detail, "gameWelfareDialog");
        assertTrue(waitFor(() -> texts(welfare).contains("开服冲级赛")));
        welfare.dismiss();

        // share: the share picture is drawn, then the link copied
        android.widget.FrameLayout title = detail.findViewById(R.id.e);
        // The last child of the title bar e is taken as the share button; if the bar's children
        // are reordered, this clicks something else.
        click(title.getChildAt(title.getChildCount() - 1));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof com.evledex.uis.widget.ShareDialog && share.isShowing());
        // The loop runs at most 30 rounds, each with a half-second sleep, so it waits at least 15
        // seconds for b3 to stop showing, which marks the share picture as done.
        for (int i = 0; i < 30 && share.findViewById(R.id.b3).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(500); // the game icon's load fails here, on the wall clock
            waitFor(() -> false, 200);
        }
        assertTrue(share.findViewById(R.id.b3).getVisibility() != View.VISIBLE);
        // Y2 holding a drawable confirms that a share picture was drawn even though the icon
        // failed to load.
        assertTrue(((android.widget.ImageView) share.findViewById(R.id.Y2)).getDrawable() != null);
        show(share, "ShareDialog");
        click(share.findViewById(R.id.W2));
        assertEquals("分享链接已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void subscribingAGameWithoutPackagesIsRememberedUnderMyPrebooksAndAPriceDropNoticeIsSent() throws Exception {
        MainActivity main = startApp();
        login(main, "catalog02", "cat12345");
        GameDetailActivity detail = openDetail(main, "方块大师");
        TextView subscribe = detail.findViewById(R.id.Sb);
        // The button is enabled for a game the user has not subscribed to, and turning disabled
        // after the click marks the subscription as done.
        assertTrue(subscribe.isEnabled());
        click(subscribe);
        assertTrue(waitFor(() -> !subscribe.isEnabled()));
        // uid 30002 is catalog02, and game 6's id must now be in its subscribes array.
        assertTrue(userOf("30002").getAsJsonArray("subscribes").toString().contains("6"));

        // no discount: the price-drop notice
        click(detail.findViewById(R.id.mb));
        // The latest dialog may still be an earlier one, so the wait also requires the wd button
        // of the price-drop dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wd) != null));
        Dialog notice = ShadowDialog.getLatestDialog();
        show(notice, "GamePriceDownDialog");
        ((EditText) notice.findViewById(R.id.q3)).setText("13800003002");
        click(notice.findViewById(R.id.wd));
        assertTrue(waitFor(() -> "降价通知订阅成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(BoxServer.db.getAsJsonArray("priceNotices").toString().contains("13800003002"));
        // The detail is finished so that MainActivity is back on top for the 我的 tab taps.
        detail.finish();

        // 我的 → 已预约
        tap(main.getWindow().getDecorView(), "我的");
        // The condition is never true, so the call only gives the 我的 page time to load before 已预约
        // is tapped.
        waitFor(() -> false, 1000);
        tap(main.getWindow().getDecorView(), "已预约");
        assertTrue(waitFor(() -> texts(main).contains("方块大师")));
    }


    @Test
    public void openServerAndTestListsComeFromTheHomeEntry() throws Exception {
        MainActivity main = startApp();
        main.getWindow().getDecorView().findViewById(R.id.i6).performClick();
        OpenServerAndTestActivity open = next(main, OpenServerAndTestActivity.class);
        assertTrue(waitFor(() -> texts(open).containsAll(List.of("开测表", "开服表", "消消乐园", "方块大师"))));
        // These entries join a name with a date, so they are looked for inside the joined text
        // list rather than as single entries.
        assertTrue(texts(open).toString().contains("删档封测 12月27日"));
        tap(open.getWindow().getDecorView(), "开服表");
        assertTrue(waitFor(() -> texts(open).containsAll(List.of("剑影江湖", "星海远征", "仙途问道"))));
        assertTrue(texts(open).toString().contains("双线128服 12月27日"));
        show(open, "OpenServerAndTestActivity-servers");
    }

    @Test
    public void aPriceReportIsCheckedSentListedShownAndWithdrawn() throws Exception {
        MainActivity main = startApp();
        login(main, "catalog01", "cat12345");
        GameDetailActivity detail = openDetail(main, "剑影江湖");
        click(detail.findViewById(R.id.P6));
        GamePriceReportActivity report = next(detail, GamePriceReportActivity.class);
        click(report.findViewById(R.id.wd));
        // The first submit, with the fields empty, must show string o3 as a toast.
        assertEquals(report.getString(R.string.o3), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.u3)).setText("某平台 0.05折");
        ((EditText) report.findViewById(R.id.q3)).setText("13800003001");
        Thread.sleep(1000); // the submit button takes one tap a second (wall clock)
        click(report.findViewById(R.id.wd));
        // The screen finishing is the sign that the report was accepted; the latest toast goes
        // into the message to show the reply if it was not.
        assertTrue("report: " + ShadowToast.getTextOfLatestToast(), waitFor(report::isFinishing));
        assertEquals("您的举报已提交", ShadowToast.getTextOfLatestToast());

        // history → detail; a pending report is withdrawn by a long press
        click(detail.findViewById(R.id.P6));
        GamePriceReportActivity again = next(detail, GamePriceReportActivity.class);
        // The view h on the report screen opens the report history.
        again.findViewById(R.id.h).performClick();
        GamePriceReportHistoryActivity history = next(again, GamePriceReportHistoryActivity.class);
        assertTrue(waitFor(() -> texts(history).contains("待审核")));
        tap(history.getWindow().getDecorView(), "剑影江湖");
        GamePriceReportDetailActivity shown = next(history, GamePriceReportDetailActivity.class);
        assertTrue(texts(shown).toString(), texts(shown).containsAll(List.of("剑影江湖", "某平台 0.05折", "待审核")));

        // The long press goes to the first row of the history list, the report just sent with 待审核.
        View row = shownList(history).getChildAt(0);
        row.performLongClick();
        // The withdraw action sits in a PopupWindow, not a dialog, so it is found through the
        // application's shadow.
        View withdraw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.u9);
        withdraw.performClick();
        assertTrue(waitFor(() -> "已撤回".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> texts(history).contains("已撤回")));
        // Besides the 已撤回 label on screen, the server row of uid 30001 must now carry status 7.
        assertTrue(rows("priceReports").anyMatch(r -> r.get("uid").getAsString().equals("30001") && r.get("status").getAsInt() == 7));
    }

    @Test
    public void aGameNoLongerListedShowsItsEmptyPage() throws Exception {
        MainActivity main = startApp();
        // The detail is started directly with appId 999, which the server does not list, so the
        // screen must fall back to its removed-game page.
        com.evledex.util.IntentHelper.startGameDetailWithSource(main, 999, 0);
        GameDetailActivity detail = next(main, GameDetailActivity.class);
        assertTrue(waitFor(() -> texts(detail).contains("游戏已下架")));
        // 加载中… being absent shows that loading ended and did not stay behind the removed-game
        // notice.
        assertFalse(texts(detail).contains("加载中…"));
    }

    // ---- helpers ----

    /** the game's detail, from a search for its name as the user reaches it */
    static GameDetailActivity openDetail(Activity from, String name) throws Exception {
        // Works from any screen with a search button mc; each call opens a new SearchActivity and
        // a new GameDetailActivity, so repeated calls give separate detail screens.
        from.findViewById(R.id.mc).performClick();
        SearchActivity search = next(from, SearchActivity.class);
        ((EditText) search.findViewById(R.id.m3)).setText(name);
        search.findViewById(R.id.mc).performClick();
        // shows looks only inside the result fragment's view, so a match in the history or match
        // lists does not count.
        assertTrue(waitFor(() -> search.resultFragment != null && search.resultFragment.isVisible()
                && shows(search.resultFragment.getView(), name)));
        tap(search.resultFragment.getView(), name);
        GameDetailActivity detail = next(search, GameDetailActivity.class);
        // The activity's detail field being set is taken as the sign that the game has loaded.
        assertTrue(waitFor(() -> detail.detail != null));
        // The condition is never true, so the call only gives the screen more time before show and
        // the caller's clicks.
        waitFor(() -> false, 600);
        show(detail);
        // Search is finished so that only the detail remains above the starting screen.
        search.finish();
        return detail;
    }

    /**
     * Gathers every text under root through collect and looks for an exact match.
     */
    static boolean shows(View root, String text) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, new ArrayList<>());
        return texts.contains(text);
    }

    /** a tap a while after the last (the screens drop taps that come too fast) */
    static void click(View view) throws InterruptedException {
        // UiUtil.isFastClick reads the wall clock
        Thread.sleep(550);
        // After the sleep, these short waits let pending work run before and after the tap.
        waitFor(() -> false, 100);
        view.performClick();
        waitFor(() -> false, 200);
    }

    /** the dialog fragment shown under this tag, once it shows */
    static Dialog dialogOf(androidx.fragment.app.FragmentActivity activity, String tag) throws InterruptedException {
        // The fragment appears before its Dialog exists, so the wait needs both before the Dialog
        // is returned.
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue("no dialog " + tag, waitFor(() -> fm.findFragmentByTag(tag) != null
                && ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null));
        return ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag(tag)).getDialog();
    }

    /** the view with this id in the list row that shows the text */
    static View row(Dialog dialog, String text, int id) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so the
        // first match is taken when several do.
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no row " + text, views.isEmpty());
        View v = views.get(0);
        // If no ancestor holds the id, the climb reaches the root, whose parent is not a View, and
        // the cast throws.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /**
     * Streams a server table's elements as JSON objects straight from BoxServer.db, so each call
     * reads the table as it stands at that moment.
     */
    static java.util.stream.Stream<com.google.gson.JsonObject> rows(String table) {
        return java.util.stream.StreamSupport.stream(BoxServer.db.getAsJsonArray(table).spliterator(), false)
                .map(com.google.gson.JsonElement::getAsJsonObject);
    }

    /**
     * Linear search of the users table by uid string; an unknown uid fails the test with an
     * AssertionError instead of returning null.
     */
    static com.google.gson.JsonObject userOf(String uid) {
        for (com.google.gson.JsonElement u : BoxServer.db.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + uid);
    }

    /**
     * Texts come from the whole window, so any screen part counts, not only the list being tested.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, new ArrayList<>());
        return texts;
    }

    /**
     * A dialog has a window of its own, so its texts are gathered from that window's decor view.
     */
    static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, new ArrayList<>());
        return texts;
    }

    /** the list on screen (the first shown RecyclerView) */
    static RecyclerView shownList(Activity activity) {
        // Throws IndexOutOfBoundsException when no RecyclerView is shown.
        ArrayList<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), RecyclerView.class, found);
        return (RecyclerView) found.get(0);
    }

    static void find(View view, Class<?> type, List<View> found) {
        // A hidden view hides its whole subtree, so the walk stops here without visiting the
        // children.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), type, found);
            }
        }
    }

    /** game rows of a category list (view type 0) */
    static int games(RecyclerView list) {
        // Counting goes through the adapter, not the laid-out children, so rows scrolled off
        // screen still count, while rows of other view types are left out.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 0) {
                n++;
            }
        }
        return n;
    }

    static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // Jumps to the last adapter position, which is -1 for an empty adapter; the pause after it
        // lets the list react to reaching its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> false, 300);
    }
}
