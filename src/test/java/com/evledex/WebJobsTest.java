/*
 * Runs the app from its start under Robolectric against the in-process BoxServer and checks its
 * web-area jobs, then the URL decryption rule beneath the downloads. Every UI test starts through
 * AppStartTest.startApp, and newProcess and endTask clear the static state that would otherwise
 * carry one test's app into the next in the same JVM. The download tests share one path:
 * openDownloadButton walks the game detail to its source dialog and returns the single
 * DownloadButton, and startDownload taps it and runs the DownloadService that Robolectric only
 * records. Bridge tests fetch the loaded page from the server and invoke, through reflection, the
 * AndroidClient method its onclick names; fetches reads the server's recorded package requests.
 */
package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.evledex.download.DownloadInfo;
import com.evledex.download.DownloadManager;
import com.evledex.download.DownloadNotification;
import com.evledex.download.DownloadService;
import com.evledex.download.DownloadStatus;
import com.evledex.download.UrlParseUtil;
import com.evledex.nets.SygNet;
import com.evledex.uis.activities.DownloadManagerActivity;
import com.evledex.uis.activities.GameDetailActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.RefreshWebActivity;
import com.evledex.uis.activities.WebActivity;
import com.evledex.uis.widget.DownloadButton;
import com.evledex.uis.widget.ShareDialog;
import com.evledex.util.ActivityLife;
import com.evledex.util.AppSetting;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.IntentHelper;
import com.evledex.util.ThreeDESUtil;
import com.evledex.util.TimeUtil;
import com.evledex.video.VideoPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import gamebox.server.BoxServer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The web area's jobs from the app's start against the replacement server: a game's download to
 * its install intent and the download manager, a web page's bridge call, the share image's QR
 * code, the game's video; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * The game's id on the server: every detail is opened with it, and the banner's bridge call
     * must hand it back as the appId extra.
     */
    static final int ZONE = 901;

    /**
     * Each test starts the app anew, which on a device is a new process. Under Robolectric an
     * earlier test's MainActivity is never destroyed, and its static marks (MAIN_CREATED, the
     * install receiver) would keep this start from reaching MainActivity: end it as the system
     * does, before and after each test. The download manager and FileProvider's roots, made once
     * per process, would keep the earlier test's files dir.
     */
    @Before
    public void newProcess() throws Exception {
        // Running the teardown first also destroys a MainActivity left registered by whatever ran
        // earlier in this JVM, not only by a test of this class.
        endTask();
        // With the singleton gone, the next DownloadManager.getInstance() builds a new manager
        // under this test's application.
        DownloadManager.instance = null;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void endTask() {
        // Null when no MainActivity was started or it was already ended, so nothing is done then.
        MainActivity main = ActivityLife.getMainActivity();
        if (main != null) {
            // finish alone only marks the activity finishing; callActivityOnDestroy then runs its
            // onDestroy, which is where the static marks are released.
            main.finish();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
    }

    @Test
    public void gameDownloadRunsToItsInstallIntentAndShowsInTheDownloadManager() throws Exception {
        MainActivity main = startApp();
        Application app = RuntimeEnvironment.getApplication();
        // a device with room for downloads, whose user lets the app install packages
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100000, 100000, 100000);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Signs in before the download flow, which the two download tests both run as this user.
        AppStartTest.login(main, "webuser01", "web12345");
        DownloadButton button = openDownloadButton(main);
        // The untouched button starts in DOWNLOAD, so every later status comes from the taps
        // below.
        assertEquals(DownloadStatus.DOWNLOAD, button.status);

        startDownload(button);
        // The message carries the last status seen, so a timeout after 20000 ms shows where the
        // download stopped.
        assertTrue("status " + button.status, waitFor(() -> button.status == DownloadStatus.DOWNLOADED, 20000));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The finished download is announced on the completion channel, not only by the button's
        // status.
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> DownloadNotification.COMPLETE_CHANNEL_ID.equals(n.getChannelId())));
        // auto install (the setting's default): the installer is handed the file through the FileProvider
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.calvenia.gamebox.apk.provider", install.getData().getAuthority());
        File apk = new File(DownloadManager.getInstance().getApkPath(button.downloadInfo.getPkgUniqueStamp()));
        // The path is the provider's root name followed by the file's place under the external
        // files dir, which holds only because the root cache was cleared in newProcess.
        assertEquals("/external_files/dgbox/download/" + apk.getName(), install.getData().getPath());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            // Reading through the content resolver proves the URI resolves to the downloaded file;
            // 262144 bytes (256 × 1024) is the package size the server sends, checked again at 351
            // and 381.
            assertEquals(262144, in.readAllBytes().length);
        }

        // the 游戏 tab's download icon
        main.findViewById(R.id.x5).performClick();
        // AppStartTest.next returns the activity of the given class that the previous one started.
        DownloadManagerActivity manager = AppStartTest.next(main, DownloadManagerActivity.class);
        // The condition is never true, so this is a fixed 500 ms pause that lets the manager's
        // list fill; the same pattern recurs below.
        waitFor(() -> false, 500);
        List<String> texts = new ArrayList<>();
        // collect gathers the texts of the window's views into texts.
        collect(manager.getWindow().getDecorView(), texts, new ArrayList<>());
        assertTrue("download manager: " + texts, texts.contains("云梦仙途"));
        // when it finished
        String today = TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // The finish time is shown in yyyy-MM-dd form, so some text must begin with today's date
        // in that format.
        assertTrue("download manager: " + texts, texts.stream().anyMatch(t -> t.startsWith(today)));
    }

    @Test
    public void bannerPageCallsTheAppThroughItsBridge() throws Exception {
        MainActivity main = startApp();
        // the home banner's third page (the server's web banner), as a finger swipes to it and taps
        List<ViewPager> pagers = new ArrayList<>();
        // Collects every ViewPager in the window, outer ones before those nested in them.
        find(main.getWindow().getDecorView(), ViewPager.class, pagers);
        // Keeps only the pagers whose subtree holds the banner view r6: the banner pager and any
        // pager around it.
        pagers.removeIf(p -> p.findViewById(R.id.r6) == null);
        ViewPager banners = pagers.get(pagers.size() - 1); // the innermost: the home tabs' pager holds it
        // Index 2 is the third page; false skips the smooth scroll so no animation must finish.
        banners.setCurrentItem(2, false);
        waitFor(() -> false, 300);
        View page = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            // A ViewPager's children are not in adapter order, and LayoutParams.position is not
            // public, so reflection reads it to pick the child showing position 2; if none does,
            // page stays null and the click throws.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            if (position.getInt(banners.getChildAt(i).getLayoutParams()) == 2) {
                page = banners.getChildAt(i);
            }
        }
        page.performClick();
        WebActivity web = AppStartTest.next(main, WebActivity.class);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        // The loaded URL carries the game id in its path and query parameters after the ?.
        assertTrue(url, url.startsWith("https://h5.gamebox.example/event/901.html?"));

        // Runs the page's own button script against the bridge the WebActivity registered.
        callBridge(web, "云梦仙途 新服活动");

        // the app opens the game the page names and closes the page
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The bridge read the game from the page, so the intent must carry ZONE as appId.
        assertEquals(ZONE, next.getIntExtra("appId", 0));
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareImageHoldsTheLinkAsQrCodeAndQqWechatSayNotInstalled() throws Exception {
        MainActivity main = startApp();
        IntentHelper.startGameDetailWithSource(main, ZONE, 0);
        GameDetailActivity detail = AppStartTest.next(main, GameDetailActivity.class);
        // detail.detail is set once the game's data has loaded; the share needs it.
        assertTrue(waitFor(() -> detail.detail != null));
        // the title bar's share icon
        ViewGroup title = detail.findViewById(R.id.e);
        // The share icon is the title bar's last child.
        title.getChildAt(title.getChildCount() - 1).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(share), share instanceof ShareDialog);
        ImageView card = share.findViewById(R.id.Y2);
        // The card's bitmap is drawn asynchronously, so the test waits for a BitmapDrawable before
        // reading pixels.
        assertTrue(waitFor(() -> card.getDrawable() instanceof BitmapDrawable));
        show(share);
        Bitmap bitmap = ((BitmapDrawable) card.getDrawable()).getBitmap();
        // Copies the card as ARGB ints, the form RGBLuminanceSource takes; HybridBinarizer turns
        // it to black and white for the reader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // decode throws when it finds no QR code, so a card without one fails the test here;
        // TRY_HARDER lets the reader search the whole image more thoroughly.
        Result qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        // The code must hold exactly the link the app builds for this game.
        assertEquals(AppSetting.buildShareUrl(detail), qr.getText());

        // neither QQ nor WeChat is on this device: each says so, and the dialog stays
        for (int platform : new int[]{R.id.X2, R.id.a3}) {
            // Counts toasts before each tap so each platform must add exactly one.
            int toasts = ShadowToast.shownToastCount();
            share.findViewById(platform).performClick();
            waitFor(() -> false, 200);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            // The missing app leaves the share dialog open rather than closing it.
            assertTrue(share.isShowing());
        }
    }

    @Test
    public void gameVideoRunsItsPlayerStates() throws Exception {
        MainActivity main = startApp();
        IntentHelper.startGameDetailWithSource(main, ZONE, 0);
        GameDetailActivity detail = AppStartTest.next(main, GameDetailActivity.class);
        // The player is inflated with the description, after the detail loads.
        assertTrue(waitFor(() -> detail.findViewById(R.id.fe) != null));
        VideoPlayer player = detail.findViewById(R.id.fe);
        // the description's first item: the game's video, set up and waiting, muted
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertTrue(player.isWaitToPlay());
        assertTrue(player.getMMute());
        // viewEighteen is the player's mute toggle: one tap turns the sound on.
        player.findViewById(com.evledex.video.R.id.viewEighteen).performClick();
        assertFalse(player.getMMute());
        // its start button (the renderer's stand-in has no kernel: the start ends in the error state)
        player.getChildAt(player.getChildCount() - 1).performClick();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_ERROR, player.getCurrentState());
        // Even in the error state the player still reports that it waits to play.
        assertTrue(player.isWaitToPlay());
        // back: no fullscreen video takes it, the page closes
        detail.onBackPressed();
        // onBackPressed finishes the page when no fullscreen player consumes it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void packageUrlsDecryptAsTheServerEncryptsThem() {
        // The same key the server uses to encrypt package URLs.
        String key = UrlParseUtil.getSecretKey();
        // A URL that is not ciphertext passes through unchanged.
        assertEquals("https://dl.gamebox.example/a.apk", UrlParseUtil.decryptUrl("https://dl.gamebox.example/a.apk"));
        // A decrypted URL with no f parameter gets ?f=sampleapp appended.
        assertEquals("https://dl.gamebox.example/a.apk?f=sampleapp",
                UrlParseUtil.decryptUrl(ThreeDESUtil.encrypt(key, "https://dl.gamebox.example/a.apk")));
        // A decrypted URL that already names f keeps its own value: ?f=box stays.
        assertEquals("https://dl.gamebox.example/a.apk?f=box",
                UrlParseUtil.decryptUrl(ThreeDESUtil.encrypt(key, "https://dl.gamebox.example/a.apk?f=box")));
        // Text that neither decrypts nor reads as a URL yields null.
        assertEquals(null, UrlParseUtil.decryptUrl("0123"));
    }

    @Test
    public void downloadPausesResumesFromItsOffsetAndItsPackageGoesAfterInstall() throws Exception {
        MainActivity main = startApp();
        Application app = RuntimeEnvironment.getApplication();
        // Room is registered on the download dir itself, the dir this download writes into.
        ShadowStatFs.registerStats(new File(DownloadManager.getInstance().getDownloadDir()), 100000, 100000, 100000);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AppStartTest.login(main, "webuser01", "web12345");
        DownloadButton button = openDownloadButton(main);
        // Fetches already recorded, so the counts below see only this download's requests.
        int fetched = fetches().size();
        startDownload(button);
        // Waiting past 10% makes the pause land in the middle of the file.
        assertTrue(waitFor(() -> button.status == DownloadStatus.DOWNLOADING && button.getProgress() > 10));
        // a tap while downloading pauses it where it is
        button.performClick();
        assertTrue("status " + button.status, waitFor(() -> button.status == DownloadStatus.PAUSE));
        int paused = button.getProgress();
        // Strictly between 10 and 100: paused mid-file, not before the start or after the end.
        assertTrue("paused at " + paused, paused > 10 && paused < 100);
        // The pause is saved in the download cache, not only shown on the button.
        assertEquals(DownloadStatus.PAUSE, DownloadCacheUtil.findByTaskKey(button.downloadInfo.getTaskKey()).getStatus());
        // a tap resumes it: the server is asked for the rest only
        startDownload(button);
        assertTrue("status " + button.status, waitFor(() -> button.status == DownloadStatus.DOWNLOADED, 20000));
        // The newest fetch is the one made by the resume.
        JsonObject resumed = fetches().get(fetches().size() - 1).getAsJsonObject();
        // At least two new fetches: the first start and the resume.
        assertTrue(fetches().size() > fetched + 1);
        // A from offset above zero means the server sent the rest from where the pause left off.
        assertTrue("resumed " + resumed, resumed.get("from").getAsInt() > 0);
        File apk = new File(DownloadManager.getInstance().getApkPath(button.downloadInfo.getPkgUniqueStamp()));
        // Full size after resuming, so the two parts join to the whole package.
        assertEquals(262144, apk.length());
        assertNotNull(shadowOf(app).getNextStartedActivity()); // the installer

        // the system reports the package added: the button says installed, the package is deleted (the setting's default)
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.yunmeng")));
        // Both must hold: the button shows installed and the package file is deleted.
        assertTrue(waitFor(() -> button.status == DownloadStatus.INSTALLED && !apk.exists()));
        // The finished task is removed from the download cache after install.
        assertNull(DownloadCacheUtil.findByTaskKey(button.downloadInfo.getTaskKey()));
    }

    @Test
    public void restartRestoresADownloadThatWasRunning() throws Exception {
        // what a process ended mid-download leaves: its task saved as downloading
        DownloadInfo info = new DownloadInfo(ThreeDESUtil.encrypt(UrlParseUtil.getSecretKey(),
                BoxServer.start() + "/dl.gamebox.example/pkg/yunmeng-1.0.2.apk"));
        info.setTaskKey("9012");
        info.setAppName("云梦仙途");
        info.setPackageName("com.example.yunmeng.restart");
        info.setPkgUniqueStamp("restart-9012");
        info.setFileDir(DownloadManager.getInstance().getDownloadDir());
        info.setFileName("restart-9012.apk");
        // A saved DOWNLOADING status is what the app's start restores.
        info.setStatus(DownloadStatus.DOWNLOADING);
        // Saved before startApp so the start finds it.
        DownloadCacheUtil.saveTask(info);
        ShadowStatFs.registerStats(new File(DownloadManager.getInstance().getDownloadDir()), 100000, 100000, 100000);

        startApp();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // startApp itself started DownloadService for the restored task, without any tap.
        Intent service = app.getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so this runs it: create, then onStartCommand
        // with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        assertTrue(waitFor(() -> DownloadCacheUtil.findByTaskKey("9012").getStatus() == DownloadStatus.DOWNLOADED, 20000));
        assertEquals(262144, new File(DownloadManager.getInstance().getApkPath("restart-9012")).length());
    }

    static JsonArray fetches() {
        // Empty before the server records any fetch, so size() is 0 rather than a null
        // dereference.
        return BoxServer.db.has("fetches") ? BoxServer.db.getAsJsonArray("fetches") : new JsonArray();
    }

    @Test
    public void gameActivityPageCallsTheAppThroughItsBridge() throws Exception {
        MainActivity main = startApp();
        IntentHelper.startGameDetailWithSource(main, ZONE, 0);
        GameDetailActivity first = AppStartTest.next(main, GameDetailActivity.class);
        assertTrue(waitFor(() -> first.detail != null));
        // 福利 open when the device turns: the screen is made again, and the sheet with it
        first.findViewById(R.id.J7).performClick();
        waitFor(() -> false, 500);
        GameDetailActivity detail = AppStartTest.turn(first);
        assertTrue(waitFor(() -> detail.detail != null
                && detail.getSupportFragmentManager().findFragmentByTag("gameWelfareDialog") != null));
        // 福利: the game's activities, the first one tapped
        detail.findViewById(R.id.J7).performClick();
        waitFor(() -> false, 500);
        DialogFragment welfare = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("gameWelfareDialog");
        show(welfare.getDialog(), "GameWelfareDialog");
        tap(welfare.getDialog().getWindow().getDecorView(), "新服冲级赛");
        RefreshWebActivity web = AppStartTest.next(detail, RefreshWebActivity.class);
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().startsWith("https://h5.gamebox.example/activity/90101.html?"));
        callBridge(web, "新服冲级赛");
        // logged out: the app leads to its login
        Intent next = shadowOf(web).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** Reads the page the WebView was given from the server (through the hosts setting) and runs its button's script on the bridge. */
    static void callBridge(WebActivity web, String title) throws Exception {
        String url = shadowOf(web.webView).getLastLoadedUrl(), html;
        // SygNet.serverUrl maps the page URL onto the local server, so the test reads the same
        // page the WebView was given.
        try (InputStream in = new URL(SygNet.serverUrl(url)).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The title check proves the page reached is the one expected.
        assertTrue(html, html.contains("<title>" + title + "</title>"));
        // Group 1 is the method name, group 3 the optional single-quoted argument:
        // onclick="AndroidClient.x('y')" gives x and y, onclick="AndroidClient.x()" gives x and
        // null; only the first match is used.
        Matcher call = Pattern.compile("onclick=\"AndroidClient\\.(\\w+)\\(('([^']*)')?\\)\"").matcher(html);
        assertTrue(html, call.find());
        // The object the WebView registered under the name AndroidClient.
        Object bridge = shadowOf(web.webView).getJavascriptInterface("AndroidClient");
        // No argument calls the method without parameters; otherwise one taking a String; either
        // must be public for getMethod to find it.
        if (call.group(3) == null) {
            bridge.getClass().getMethod(call.group(1)).invoke(bridge);
        } else {
            bridge.getClass().getMethod(call.group(1), String.class).invoke(bridge, call.group(3));
        }
    }

    /** Opens the game's detail as the app does and its download sources (the gift row's "去下载"); returns the package's button. */
    static DownloadButton openDownloadButton(Activity from) throws Exception {
        IntentHelper.startGameDetailWithSource(from, ZONE, 0);
        GameDetailActivity detail = AppStartTest.next(from, GameDetailActivity.class);
        assertTrue(waitFor(() -> detail.detail != null));
        show(detail);
        // i7 opens the gift tip whose 去下载 leads to the download sources.
        detail.findViewById(R.id.i7).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        show(tip);
        tap(tip.getWindow().getDecorView(), "去下载");
        // Fixed 300 ms pause so the source dialog fragment is added before it is looked up by tag.
        waitFor(() -> false, 300);
        DialogFragment sources = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("downloadSourceDialog");
        assertNotNull(sources);
        show(sources.getDialog(), "DownloadSourceDialog");
        List<DownloadButton> buttons = new ArrayList<>();
        find(sources.getDialog().getWindow().getDecorView(), DownloadButton.class, buttons);
        // The game has exactly one source, so one button is expected.
        assertEquals(1, buttons.size());
        return buttons.get(0);
    }

    /** Taps the button, confirms the mobile-network prompt, and runs the service the app starts. */
    static void startDownload(DownloadButton button) throws Exception {
        button.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // getLatestDialog may return an earlier dialog, so the prompt is only confirmed when it is
        // an AlertDialog still showing.
        if (prompt instanceof AlertDialog && prompt.isShowing()) {
            show(prompt, "MobileNetworkPrompt");
            ((AlertDialog) prompt).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedService waits without consuming; getNextStartedService then takes the
        // intent from the queue.
        assertTrue(waitFor(() -> app.peekNextStartedService() != null));
        Intent service = app.getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
    }

    static <T> void find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
