/*
 * Base screen for the activities that extend it. onCreate installs a shared shell holding a title
 * bar and a loading layer, inflates the subclass content into it through inflateContent (by
 * default the getLayoutRes layout), applies a transparent status bar with the title kept visible,
 * and only then calls init. Window-level work runs alongside that path: a screenshot-blocking flag
 * chosen by an optional secure strategy, gray rendering of the content root, a font-scale reset on
 * every getResources, and release or re-initialisation of the CsSdk singleton on destroy.
 * Subclasses customise the screen through overridable hooks such as darkMode,
 * isSecureDependsOnLogin and customTitleContainer, and use the title and loading helpers once init
 * runs.
 */
package com.evledex.uis.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evledex.R;
import com.evledex.nets.SygNetService;
import com.evledex.uis.secure.LoginDependedSecureStrategy;
import com.evledex.uis.widget.GrayFrameLayout;
import com.evledex.uis.widget.LoadingFramLayout;
import com.evledex.util.AppSetting;
import com.evledex.util.CsSdkWrapper;
import com.evledex.util.OsUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.permission.PermissionUtil;

import java.lang.ref.Reference;
import java.util.UUID;

import ui.activity.ActivityCallback;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Looked up under the same id that initContentView later adds the subclass content to, so the
     * loading, empty and error states and the content share one container. It stays null if
     * onCreate took the restart branch.
     */
    private LoadingFramLayout loadView;

    /**
     * Launch source read from the "key_from" extra; 0 when the extra is absent.
     */
    protected int entrance;
    /**
     * Set by isSecure during onCreate, and stays null unless isSecureDependsOnLogin returns true.
     */
    private ActivityCallback secureStrategy;
    /**
     * System UI visibility captured right after the status bar mode is applied, so fullScreen and
     * fullScreenWithTitle OR their layout flags onto it instead of dropping that setting.
     */
    private int activityFlag;
    /**
     * A fresh random id and a start time for each created instance; getVisitDuration measures from
     * visitStartTime.
     */
    protected String visitSession;
    protected long visitStartTime;
    /**
     * Boxed so that null means the gray setting has not been looked up yet; isGray fills it once.
     */
    private Boolean grayChecked;

    public abstract int getLayoutRes();

    public abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 当从后台被系统杀死而重启时回到起始页
        if (savedInstanceState != null
                && !(this instanceof SplashActivity)
                && !PermissionUtil.hasPermissions(this, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        })) {
            // The restart applies only when there is saved state, this is not the splash screen,
            // and the phone-state or storage permissions are missing. CLEAR_TASK together with
            // NEW_TASK drops the existing back stack, so the splash screen becomes the only
            // screen.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Returning here skips the layout and init, so fields such as loadView stay null for
            // this finishing instance.
            return;
        }
        // Runs before any content is set, and isSecure also stores secureStrategy for use in
        // onDestroy.
        disableCapture(isSecure());
        visitSession = UUID.randomUUID().toString();
        visitStartTime = System.currentTimeMillis();
        entrance = getIntent().getIntExtra("key_from", 0);
        // The shell layout must be in place before initContentView looks up its container and
        // title views.
        setContentView(R.layout.c);
        loadView = findViewById(R.id.d);
        initContentView();
        // Applied before init, so a subclass can switch to fullScreen or restyle the title from
        // inside init.
        fullScreenWithTitle();
        init();
    }

    /**
     * 初始化内容布局
     */
    private void initContentView() {
        // BaseBindingActivity overrides inflateContent to supply a view binding root instead.
        View content = inflateContent();
        FrameLayout frameLayout = findViewById(R.id.d);
        frameLayout.addView(content);
        // Must run before activityFlag is captured below; otherwise the later fullscreen calls
        // would overwrite the status bar mode set here.
        OsUtil.setStatusBarDarkMode(this, darkMode());
        // 记录初始设置
        activityFlag = getWindow().getDecorView().getSystemUiVisibility();
        // 默认关闭当前Activity(子类可以修改)
        findViewById(R.id.g).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Inflated with no parent, so the root's own layout_ attributes are not applied when the view
     * is added to the frame.
     */
    public View inflateContent() {
        return View.inflate(this, getLayoutRes(), null);
    }

    /**
     * The result is secure only when a strategy exists and reports secure. With the default null
     * strategy, capture stays allowed.
     */
    private boolean isSecure() {
        secureStrategy = initSecureStrategy();
        return secureStrategy != null && secureStrategy.isSecure();
    }

    /**
     * Returns null by default. A subclass that makes isSecureDependsOnLogin return true gets a
     * LoginDependedSecureStrategy attached to this activity.
     */
    public ActivityCallback initSecureStrategy() {
        if (isSecureDependsOnLogin()) {
            return LoginDependedSecureStrategy.attach(this);
        } else {
            return null;
        }
    }

    public boolean isSecureDependsOnLogin() {
        return false;
    }

    /**
     * Passing true adds FLAG_SECURE, which blocks screenshots and screen recording of this window,
     * and passing false clears it. Any exception from the window is printed and swallowed.
     */
    public final void disableCapture(boolean enabled) {
        try {
            if (enabled) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SygNetService.disposeObserversFor(this);
        if (secureStrategy != null) {
            secureStrategy.onActivityReady(this);
        }
        destroyCsSdk();
    }

    /**
     * 销毁之前初始化过的CsSdk实例
     */
    public void destroyCsSdk() {
        // Only activities that implement CsSdkStateListener take part. MainActivity always
        // releases the SDK. Any other listener releases it only if the SDK was initialised with
        // that listener, and then re-initialises it on MainActivity.
        if (!(this instanceof CsSdkWrapper.CsSdkStateListener)) {
            return;
        }
        // 是主页时直接销毁
        if (this instanceof MainActivity) {
            CsSdkWrapper.getInstance().release();
            return;
        }
        // 不是主页且初始化过，销毁之后需要用主页重新初始化
        if (((CsSdkWrapper.CsSdkStateListener) this).hasCsSdkInitedWithMe()) {
            // 销毁
            CsSdkWrapper.getInstance().release();
            // 重新实例化
            Reference<?> activityRef = MainActivity.getRef();
            // If MainActivity has no reference, or the referenced activity has been collected, the
            // SDK is left released.
            if (activityRef != null) {
                MainActivity activity = (MainActivity) activityRef.get();
                if (activity != null) {
                    CsSdkWrapper.getInstance().init(activity);
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Listener activities give the CsSdk the first chance at every key event. A true result
        // consumes the event, and normal dispatch never runs.
        if (this instanceof CsSdkWrapper.CsSdkStateListener
                && CsSdkWrapper.getInstance().dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置操作按钮
     *
     * @param text    按钮显示的text
     * @param onClick 按钮的监听事件
     * @return 操作按钮
     */
    public TextView setActionText(String text, View.OnClickListener onClick) {
        TextView actionView = findViewById(R.id.h);
        actionView.setText(text);
        actionView.setOnClickListener(onClick);
        return actionView;
    }

    /**
     * 设置leftButton按钮图标
     *
     * @param resId 图标drawable
     */
    public void setLeftIcon(Drawable resId) {
        ImageView backBtn = findViewById(R.id.g);
        backBtn.setImageDrawable(resId);
    }

    public void setActionView(View view) {
        // Wrap-content size, vertically centred against the right edge with a 16dp margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenUtil.dp2px(16);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

        view.setLayoutParams(params);
        FrameLayout titleLayout = findViewById(R.id.e);
        // Removes whatever child sits at index 2 of the title layout and appends the new view.
        // With exactly three children, the new view lands back at index 2, so a repeated call
        // replaces the previous one.
        titleLayout.removeViewAt(2);
        titleLayout.addView(view);
    }

    /**
     * Writes to the shell's own title view rather than the window title set by Activity.setTitle.
     */
    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.i);
        titleView.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        TextView titleView = findViewById(R.id.i);
        titleView.setTextColor(color);
    }

    public void showEmptyView() {
        // This and the other loading helpers below work only after onCreate has taken its normal
        // path, because loadView is assigned there.
        loadView.showEmpty();
    }

    public void showErrView() {
        loadView.showError();
    }

    public void showLoading() {
        loadView.showLoading();
    }

    public void endLoading() {
        loadView.hide();
    }

    /**
     * Hides the title and its parent container and lets the content draw under a transparent
     * status bar; activityFlag keeps the status bar mode set at creation.
     */
    public void fullScreen() {
        View title = findViewById(R.id.e);
        title.setVisibility(View.GONE);
        ((View) title.getParent()).setVisibility(View.GONE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(activityFlag
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Uses the same transparent, layout-fullscreen window as fullScreen, but keeps the title
     * visible and pushes it down by the status bar height so it sits below the status bar. The
     * cast below requires the title's parent to be a FrameLayout.
     */
    public void fullScreenWithTitle() {
        View title = findViewById(R.id.e);
        title.setVisibility(View.VISIBLE);
        ((View) title.getParent()).setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(activityFlag
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) title.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);
        title.setLayoutParams(layoutParams);
        // Hook that receives the title's container after every call; it is empty by default.
        customTitleContainer((View) title.getParent());
    }

    public void customTitleContainer(View titleRoot) {

    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // UiUtil.resetFontScale runs on every call, before any caller receives the resources,
        // including the name lookup inside onCreateView.
        UiUtil.resetFontScale(resources);
        return resources;
    }

    public void parseCommonLaunchParams() {
    }

    public boolean darkMode() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // 灰色模式
        if ("FrameLayout".equals(name)) {
            // Scans the attributes for an id written as "@" followed by its decimal resource id;
            // substring(1) strips the "@" before parsing.
            int count = attrs.getAttributeCount();
            int id;
            for (int i = 0; i < count; i++) {
                String atName = attrs.getAttributeName(i);

                if ("id".equals(atName)) {
                    String atValue = attrs.getAttributeValue(i);
                    id = Integer.parseInt(atValue.substring(1));
                    String resName;
                    resName = getResources().getResourceName(id);
                    // Only the window's android:id/content frame is replaced, with a
                    // GrayFrameLayout built from the same attributes and starting in the state
                    // isGray reports. Every other FrameLayout falls through to normal inflation.
                    if ("android:id/content".equals(resName)) {
                        GrayFrameLayout frameLayout = new GrayFrameLayout(context, attrs);
                        frameLayout.setGray(isGray());
                        return frameLayout;
                    }
                }
            }
        }
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Applies the gray setting to the GrayFrameLayout found at the content id, or else to the
     * nearest GrayFrameLayout ancestor. If neither exists, the call does nothing.
     */
    public void setGray(boolean gray) {
        View view = findViewById(android.R.id.content);
        if (view instanceof GrayFrameLayout) {
            ((GrayFrameLayout) view).setGray(gray);
        } else {
            ViewParent parent = view.getParent();
            while (parent != null) {
                if (parent instanceof GrayFrameLayout) {
                    ((GrayFrameLayout) parent).setGray(gray);
                    break;
                }
                parent = parent.getParent();
            }
        }
    }

    /**
     * Looked up once per instance by the simple class name, such as "MainActivity", and then
     * served from grayChecked.
     */
    public boolean isGray() {
        if (grayChecked == null) {
            grayChecked = AppSetting.isGrayPage(this, getClass().getSimpleName());
        }
        return grayChecked;
    }

    /**
     * Whole seconds since onCreate, truncated; for example, 2,999 ms gives 2.
     */
    public long getVisitDuration() {
        long now = System.currentTimeMillis();
        return (now - visitStartTime) / 1000;
    }
}
