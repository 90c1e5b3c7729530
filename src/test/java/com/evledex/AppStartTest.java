package com.evledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evledex.datas.AccountManager;
import com.evledex.download.DownloadManager;
import com.evledex.uis.activities.LoginActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.PhoneLoginActivity;
import com.evledex.util.CsSdkWrapper;
import com.evledex.util.IntentHelper;
import com.evledex.util.PreferUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as a user makes it: the launcher intent, SplashActivity's own flow against the
 * replacement server (privacy check, permission dialog and the system request, init, auto login)
 * and MainActivity with its three tabs. Each screen reached is printed (and saved as a PNG under
 * target/screens); this is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentReachesMainActivityWithItsTabs() throws Exception {
        MainActivity main = startApp();
        View bottom = main.findViewById(R.id.d0);
        List<String> texts = new ArrayList<>();
        collect(bottom, texts, new ArrayList<>());
        assertTrue("bottom tabs: " + texts, texts.containsAll(List.of("游戏", "福利", "我的")));
        // the home feed (app/index) comes from the replacement server's data
        texts.clear();
        collect(main.getWindow().getDecorView(), texts, new ArrayList<>());
        assertTrue("home: " + texts, texts.contains("剑影江湖"));
        for (String tab : new String[]{"福利", "我的"}) {
            tap(main.getWindow().getDecorView(), tab);
            waitFor(() -> false, 1500);
            show(main, "MainActivity-" + tab);
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.e0));
    }

    /** Taps the view showing this text, as a finger would: its first clickable ancestor. */
    public static void tap(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, !views.isEmpty());
        View v = views.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Launches the app from its launcher intent and answers its dialogs until MainActivity shows. */
    public static MainActivity startApp() throws Exception {
        closeAll();
        Dialog before = ShadowDialog.getLatestDialog();
        Application app = RuntimeEnvironment.getApplication();
        if (app != installed) {
            // a new test: Robolectric gives a fresh install, but the app's preference and download
            // singletons, and FileProvider's roots, would still hold the previous test's files
            installed = app;
            PreferUtil.getInstance().release();
            DownloadManager.instance = null;
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = build(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        show(splash);
        ShadowActivity shadow = shadowOf(splash);
        // The permission dialog (first start, permissions missing): tap its button, then allow
        // what the system asks for.
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() != before
                || shadow.peekNextStartedActivity() != null) ? ShadowDialog.getLatestDialog() : null;
        if (dialog != before) {
            show(dialog);
            dialog.findViewById(R.id.T2).performClick();
            assertTrue(waitFor(() -> shadow.getLastRequestedPermission() != null));
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            shadow.getNextStartedActivity(); // the system's permission screen
        }
        assertTrue("SplashActivity started nothing", waitFor(() -> shadow.peekNextStartedActivity() != null));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = build(MainActivity.class, next);
        waitFor(() -> false, 1500);
        show(main);
        return main;
    }

    /** the application the last start ran in */
    static Application installed;

    /** the screens the helpers opened, still alive */
    static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Creates, starts and resumes the activity as the system does for this intent. */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Turns the device: the screen is made again for the new orientation, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T turn(T screen) {
        Configuration config = new Configuration(screen.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ActivityController<T> controller = (ActivityController<T>) opened.stream().filter(c -> c.get() == screen).findFirst().get();
        return controller.configurationChange(config).get();
    }

    /**
     * Destroys the screens that earlier starts left open, newest first, as the end of the app's
     * process would: all tests share one sandbox, and the app's static state (MainActivity's
     * MAIN_CREATED, EventBus subscribers) would otherwise outlive them.
     */
    public static void closeAll() throws InterruptedException {
        // the chat SDK's login in flight lands first: CsSdk.destroy does nothing before its init has
        // succeeded, so an answer arriving after the screen is gone would meet no activity
        waitFor(() -> !CsSdkWrapper.getInstance().initializing, 3000);
        List<String> crashed = new ArrayList<>(ShadowCrashHelper.crashes);
        ShadowCrashHelper.crashes.clear();
        assertTrue("the app crashed: " + crashed, crashed.isEmpty());
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = opened.get(i);
            try {
                controller.pause().stop();
            } catch (RuntimeException e) {
                // already paused or stopped by the app itself
            }
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
        }
        opened.clear();
    }

    /**
     * Starts the activity that {@code from} (or the app, for a start from a plain context) starts
     * next, as the system would, and returns it once set up.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue("nothing started from " + from.getClass().getSimpleName(), waitFor(() ->
                shadowOf(from).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).peekNextStartedActivity() != null
                ? shadowOf(from).getNextStartedActivity() : app.getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = build(expected, intent);
        waitFor(() -> false, 500);
        show(activity);
        return activity;
    }

    /**
     * Logs in with a password through the app's own screens, as the app leads a logged-out user
     * there (IntentHelper.redirectToLoginOrPhone: phone login, or the password login when accounts
     * are saved), and returns when LoginActivity has finished.
     */
    public static void login(Activity from, String account, String password) throws Exception {
        IntentHelper.redirectToLoginOrPhone(from);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity() != null
                ? shadowOf(from).peekNextStartedActivity() : app.peekNextStartedActivity();
        Activity screen = from;
        if (intent.getComponent().getClassName().equals(PhoneLoginActivity.class.getName())) {
            screen = next(from, PhoneLoginActivity.class);
            tap(screen.getWindow().getDecorView(), "密码登录");
        }
        LoginActivity login = next(screen, LoginActivity.class);
        ((EditText) login.findViewById(R.id.V)).setText(account);
        ((EditText) login.findViewById(R.id.W)).setText(password);
        ((CheckBox) login.findViewById(R.id.U)).setChecked(true);
        login.findViewById(R.id.b0).performClick();
        assertTrue("login as " + account + ": " + ShadowToast.getTextOfLatestToast(), waitFor(login::isFinishing));
        assertTrue(AccountManager.isLoggedIn(from));
        if (screen != from) {
            screen.finish();
        }
    }

    /** Runs the main looper (and the clock) until the condition holds, at most 10 s of app time. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10000);
    }

    public static boolean waitFor(BooleanSupplier condition, int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            // the replacement server answers on other threads
            Thread.sleep(10);
        }
        return false;
    }

    /** Prints a screen's visible texts and controls, and saves it as target/screens/NAME.png. */
    public static void show(Object screen) {
        show(screen, screen.getClass().getSimpleName());
    }

    public static void show(Object screen, String name) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : ((Dialog) screen).getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        List<String> controls = new ArrayList<>();
        collect(root, texts, controls);
        System.out.println("== " + name + "\n   texts: " + texts + "\n   controls: " + controls);
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }

    /** whether an image under the view shows a loaded blue picture (its middle pixel) */
    public static boolean blue(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable && view.isShown()) {
            Bitmap b = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.blue(p) > 200 && Color.red(p) < 60 && Color.green(p) < 60;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (blue(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    public static void collect(View view, List<String> texts, List<String> controls) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            controls.add(view.getClass().getSimpleName() + "#"
                    + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, controls);
            }
        }
    }
}
