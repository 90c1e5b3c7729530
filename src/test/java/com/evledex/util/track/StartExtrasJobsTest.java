/*
 * Tests what an app start does besides its tabs, with each test editing BoxServer.db before
 * calling AppStartTest.startApp and then checking the results. The results are reports the server
 * recorded, dialogs found through ShadowDialog, and activities the start opened. setUp deep-copies
 * the server data, and tearDown restores only the keys these tests edit (latest, init and
 * minVersionCode). Because reports keep growing across tests, each test reads reportCount first
 * and only looks at reports recorded after that index.
 */
package com.evledex.util.track;

import static com.evledex.AppStartTest.next;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evledex.AppStartTest;
import com.evledex.R;
import com.evledex.download.DownloadService;
import com.evledex.download.DownloadStatus;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.uis.activities.ErrorActivity;
import com.evledex.uis.activities.GameDetailActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.WebActivity;
import com.evledex.uis.widget.AdDialog;
import com.evledex.uis.widget.UpdateDialog;
import com.evledex.util.CrashHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gamebox.server.BoxServer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * What the start brings besides the tabs: tracking reports, the update check, the
 * home and splash ads, and the crash report; each from the app's start against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExtrasJobsTest {
    /**
     * A deep copy, so the edits a test makes to the live objects do not reach the saved values.
     */
    JsonObject saved;

    @Before
    public void setUp() {
        saved = BoxServer.db.deepCopy();
    }

    @After
    public void tearDown() {
        // Leaves reports untouched; the tests rely on reading from an index instead of expecting
        // the list to be empty.
        for (String k : new String[]{"latest", "init", "minVersionCode"}) BoxServer.db.add(k, saved.get(k));
    }

    /** the events the server recorded since {@code from}, by name */
    static List<JsonObject> reports(int from, String actName) {
        // With no reports key yet, this uses an empty array, so a search finds nothing instead of
        // failing.
        JsonArray all = BoxServer.db.has("reports") ? BoxServer.db.getAsJsonArray("reports") : new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        // Starts at from so only later reports count: if reportCount was 4 before a start that
        // recorded two events, only indices 4 and 5 are scanned.
        for (int i = from; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.get("actName").getAsString().equals(actName)) found.add(o);
        }
        return found;
    }

    static int reportCount() {
        return BoxServer.db.has("reports") ? BoxServer.db.getAsJsonArray("reports").size() : 0;
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    @Test
    public void tapOnTabIsReported() throws Exception {
        // Taken before the start so that the launch's own client_launch report falls inside the
        // scanned range.
        int from = reportCount();
        MainActivity main = startApp();
        assertFalse("client_launch", reports(from, "client_launch").isEmpty());
        tap(main.findViewById(R.id.d0), "福利");
        // The tab report is sent asynchronously, so the test waits for it instead of asserting at
        // once.
        assertTrue(waitFor(() -> !reports(from, "event_look_through_benefit_page").isEmpty()));
    }

    @Test
    public void newerVersionShowsUpdateDialogAndForcedOneCannotBeCancelled() throws Exception {
        // Serves a latest version of 138, which the test expects the app to treat as newer than
        // itself, so it shows UpdateDialog.
        BoxServer.db.getAsJsonObject("latest").addProperty("versionCode", 138);
        BoxServer.db.getAsJsonObject("latest").addProperty("versionName", "1.3.8");
        startApp();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(update), update instanceof UpdateDialog && update.isShowing());
        show(update);
        assertEquals("版本：1.3.8", ((TextView) update.findViewById(R.id.Oc)).getText().toString());
        // 立即更新: the package downloads, and 安装 hands it to the installer through the FileProvider
        Application app = RuntimeEnvironment.getApplication();
        // Gives StatFs figures of 100000 blocks for the external files directory, so the download
        // does not see the shadow's empty default.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100000, 100000, 100000);
        // Lets the package manager report that package installs may be requested, so pressing 安装
        // reaches the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.Wa).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick(); // on mobile data
        // Robolectric only records a startService call, so the test waits for the intent and then
        // creates and starts DownloadService itself.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The update package is expected under task key "2", and reaching DOWNLOADED can take up
        // to 20 seconds.
        assertTrue(waitFor(() -> DownloadCacheUtil.findByTaskKey("2") != null
                && DownloadCacheUtil.findByTaskKey("2").getStatus() == DownloadStatus.DOWNLOADED, 20000));
        assertTrue(waitFor(() -> update.findViewById(R.id.V0).isShown()));
        // Drains every activity started so far, so the next one read is the intent from the 安装
        // click.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the installer the download's end opened by itself (auto install)
        }
        update.findViewById(R.id.V0).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            // The file the FileProvider hands out must hold the full 131072 bytes the server sent.
            assertEquals(131072, in.readAllBytes().length);
        }
        // The r5 button closes an optional update, which the next assertion checks.
        update.findViewById(R.id.r5).performClick();
        assertFalse(update.isShowing());

        // below minVersionCode every call answers 2013 and the update is forced
        BoxServer.db.addProperty("minVersionCode", 138);
        // A second start with the minimum raised to 138 must show a new dialog, and in it r5 is
        // hidden, so the update cannot be skipped.
        startApp();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(forced), forced instanceof UpdateDialog && forced != update);
        assertEquals(View.GONE, forced.findViewById(R.id.r5).getVisibility());
        forced.onBackPressed();
        // Waits 200 ms for the back press to be handled; the condition is never true, so the
        // result is ignored.
        waitFor(() -> false, 200);
        assertTrue(forced.isShowing());
        // Back leaves the forced dialog showing and opens a separate exit prompt, which becomes
        // the latest dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotEquals(forced, prompt);
        show(prompt, "UpdateExitPrompt");
    }

    @Test
    public void homeAdShowsOncePerDayAndOpensItsGame() throws Exception {
        // One popup ad whose zoneId of 3 should open the game detail screen for app 3.
        BoxServer.db.getAsJsonObject("init").add("indexPopupInfo", JsonParser.parseString(
                "[{\"id\":7,\"title\":\"星海远征 新服\",\"type\":1,\"targetType\":1,\"zoneId\":3,\"picture\":\"https://img.example/ad/7.jpg\"}]"));
        int from = reportCount();
        MainActivity main = startApp();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ad), ad instanceof AdDialog && ad.isShowing());
        ad.findViewById(R.id.i2).performClick();
        GameDetailActivity detail = next(main, GameDetailActivity.class);
        // Reads key_appId and falls back to an appId extra, then to -1, so either extra name
        // satisfies the check.
        assertEquals(3, detail.getIntent().getExtras().getInt("key_appId", detail.getIntent().getIntExtra("appId", -1)));
        assertTrue(waitFor(() -> !reports(from, "index_popup_click").isEmpty()));
        // actContent is itself a JSON string, so it is parsed a second time to read ad_title.
        assertEquals("星海远征 新服", json(reports(from, "index_popup_click").get(0).get("actContent").getAsString()).get("ad_title").getAsString());

        // the same day, the next start shows it no more
        startApp();
        // The latest dialog is still the first ad, which shows that the second start on the same
        // day opened no popup.
        assertEquals(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void splashAdCachedFromInitShowsOnNextStartAndOpensItsPage() throws Exception {
        BoxServer.db.getAsJsonObject("init").add("startPageInfo", JsonParser.parseString(
                "{\"id\":5,\"name\":\"周年庆\",\"type\":2,\"url\":\"https://app.example/anniversary.html\",\"picture\":\"https://img.example/ad/5.jpg\"}"));
        // The first start only caches the splash ad from init; the ad appears on the next launch
        // through the launcher activity.
        startApp();
        int from = reportCount();
        // closeAll ends the first start, and the launcher activity is then built from the launch
        // intent's class name, just as a fresh launch would be.
        AppStartTest.closeAll();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppStartTest.build(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        View image = splash.findViewById(R.id.R5);
        assertTrue(waitFor(() -> image.getVisibility() == View.VISIBLE));
        show(splash, "SplashActivity-ad");
        image.performClick();
        // The ad tap goes through MainActivity on its way to WebActivity, which receives the ad's
        // url.
        MainActivity main = next(splash, MainActivity.class);
        WebActivity web = next(main, WebActivity.class);
        assertTrue(web.getIntent().getExtras().toString().contains("https://app.example/anniversary.html"));
        assertTrue(waitFor(() -> !reports(from, "start_page_click").isEmpty()));
    }

    @Test
    public void crashLogIsWrittenReportedAndShownOnTheErrorScreen() throws Exception {
        MainActivity main = startApp();
        int from = reportCount();
        // what CrashHelper, the app's default handler, does with an uncaught exception before the process ends
        CrashHelper.instance.saveCrashLog(new IllegalStateException("安装包解析失败"));
        // The saved log must be readable through ErrorActivity and also be sent as a crash_log
        // report.
        assertTrue(waitFor(() -> ErrorActivity.readErrorLog().contains("安装包解析失败")));
        assertTrue(waitFor(() -> reports(from, "crash_log").stream().anyMatch(o -> o.get("actContent").getAsString().contains("安装包解析失败"))));
        ErrorActivity error = AppStartTest.build(ErrorActivity.class, new Intent(main, ErrorActivity.class));
        show(error);
        assertEquals(main.getString(R.string.X), ((TextView) error.findViewById(R.id.ea)).getText().toString());
        // Counted after the first crash report, so the check after the t1 tap only accepts a
        // report sent by that tap.
        int reported = reportCount();
        error.findViewById(R.id.t1).performClick();
        assertTrue(error.isFinishing());
        assertTrue(waitFor(() -> reports(reported, "crash_log").stream().anyMatch(o -> o.get("actContent").getAsString().contains("安装包解析失败"))));
    }
}
