/*
 * Runs the launch sequence as a chain of callbacks on the main thread: a privacy-version check
 * with a 3-second fallback, a permission prompt, an OAID lookup, a common-init request, optional
 * auto-registration or auto-login, and finally a delayed hand-off to the main page. The privacy
 * response may show an agreement dialog, and it stores version numbers and policy URLs through
 * PreferUtil. The permission step then calls initData, which starts the OAID lookup and requests
 * init data only from that lookup's callback. Shared fields carry state between the stages:
 * startTime and delayMs decide how long the splash stays, initLoaded gates navigation, and
 * adClicked with splashAd decides whether a sticky RedirectEvent is posted. One main-looper
 * handler holds the timeout and navigation runnables and is cleared in navigateToMain and
 * onDestroy.
 */
package com.evledex.uis.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.oaidfacade.OaidCallback;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.PrivacyUpdateTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.SplashAdTO;
import com.evledex.tos.box.CommonInitTO;
import com.evledex.tos.events.AutoRegistEvent;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.RedirectEvent;
import com.evledex.uis.widget.PermissionDialog;
import com.evledex.uis.widget.PrivacyDialogFragment;
import com.evledex.util.AppSetting;
import com.evledex.util.DeviceInfo;
import com.evledex.util.DlAppUri;
import com.evledex.util.FindEmulator;
import com.evledex.util.IntentHelper;
import com.evledex.util.LOG;
import com.evledex.util.LoginHelper;
import com.evledex.util.PreferUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.Util;
import com.evledex.util.permission.PermissionUtil;
import com.evledex.util.track.ActionTrackHelper;
import com.evledex.util.track.TrackSdkManager;
import com.evledex.util.track.Tracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Splash 页面,负责预加载一些数据和资源
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Upper bound for waiting on the privacy check, and the default splash duration when a cached
     * ad is shown. Both are measured from startTime.
     */
    private static final long TIMEOUT_MS = 3000;
    /**
     * Splash duration used when there is no cached init data or it has no ad.
     */
    private static final long SHORT_DELAY_MS = 1000;

    /**
     * Bound to the main looper so the timeout and navigation runnables run on the UI thread and
     * can all be dropped with one removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Fields -> Config
    private long delayMs = TIMEOUT_MS;
    /**
     * Set once the privacy check exceeds TIMEOUT_MS. After that, a late privacy response only
     * stores the URLs and never starts the permission step a second time.
     */
    private volatile boolean timedOut;
    private String pictureUrl;
    /**
     * Recorded before the privacy request, so the splash time counted in scheduleNavigation
     * includes the privacy and permission steps.
     */
    private long startTime;

    // Fields -> Data / State
    private SplashAdTO splashAd = null;
    /**
     * Navigation is scheduled only after the init request has answered, whether it succeeded or
     * failed.
     */
    private boolean initLoaded;
    /**
     * Kept so checkPermissions and onPermissionConfirmed can store the new versions on the path
     * where the privacy dialog is not shown.
     */
    private PrivacyUpdateTO.PrivacyChangedTO privacyChanged;

    // Fields -> UI
    private ImageView splashImage;

    // Fields -> Interaction
    private boolean adClicked;


    @Override
    public int getLayoutRes() {
        return R.layout.K;
    }

    @Override
    public void init() {
        fullScreen();
        // The view must be bound before the privacy chain starts, because loadCachedSplash later
        // writes into splashImage.
        initView();
        checkPrivacyUpdate();
    }

    /**
     * Called once the permission step ends, whichever branch got there. The ad from the previous
     * launch's cached init data is shown at once, while the OAID lookup and the fresh init request
     * continue.
     */
    public final void initData() {
        LOG.logDebug("splash", "invoked start loadInitData");
        SygApp.getInstance().init();
        TrackSdkManager.getInstance().setPlatform(1);
        initDeviceInfo();
        loadCachedSplash();
    }

    public final void initView() {
        splashImage = findViewById(R.id.R5);
        splashImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the image ends the splash early instead of waiting out delayMs.
        if (v.getId() == R.id.R5) {
            skipSplashAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending timeout and navigation runnables so they cannot fire on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the deep-link check in navigateToMain sees the newest one.
        setIntent(intent);
    }


    /********************************* 初始化流程 ********************************/

    /**
     * 隐私更新检查 → 权限申请 → 初始化数据
     */
    private Runnable timeoutRunnable;

    private void checkPrivacyUpdate() {
        // If no privacy response arrives within TIMEOUT_MS, the permission step starts anyway, and
        // timedOut makes the eventual response skip it.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                LOG.logError("splash", "checkPrivacyUpdate timeout");
                timedOut = true;
                checkPermissions();
            }
        };
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        startTime = System.currentTimeMillis();

        SygNetService.loadPrivacyUpdate(new BaseObserver<ResponseTO<PrivacyUpdateTO>>(this) {
            @Override
            public void onError(@NonNull Throwable e) {
                // Cancelling the timeout first means checkPermissions runs once, from either the
                // timeout or proceed.
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }
                proceed();
            }

            @Override
            public void onNext(@NonNull ResponseTO<PrivacyUpdateTO> response) {
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }
                if (!response.isSuccess()) {
                    proceed();
                    return;
                }
                PrivacyUpdateTO update = response.getData();
                if (update == null) {
                    proceed();
                    return;
                }
                final PrivacyUpdateTO.PrivacyChangedTO changed = update.getBusChange();
                if (changed == null) {
                    proceed();
                    return;
                }
                privacyChanged = changed;
                final long newPrivVer = changed.getPrivacyPolicyVersion();
                final long newAgrVer = changed.getAgreementVersion();

                long savedPrivVer = 0;
                long savedAgrVer = 0;
                if (!timedOut) {
                    savedPrivVer = PreferUtil.getInstance().getLong(KEY_PRIVACY_VERSION, 0);
                    savedAgrVer = PreferUtil.getInstance().getLong(KEY_AGREEMENT_VERSION, 0);
                }
                // The policy URLs are stored even after a timeout, so later screens get the newest
                // links.
                PreferUtil.getInstance().putString(KEY_PRIVACY_URL, changed.getPrivacyPolicyUrl());
                PreferUtil.getInstance().putString(KEY_AGREEMENT_URL, changed.getAgreementUrl());

                if (timedOut) return;

                // The dialog is needed when either version rose. For example, saved privacy 3 and
                // agreement 5 against new 4 and 5 gives 4 > 3, so it is shown. A first launch
                // reads 0 for both, so any positive version triggers it.
                if (newPrivVer > savedPrivVer || newAgrVer > savedAgrVer) {
                    // The privacy dialog is shown here only when all three permissions are already
                    // granted. Otherwise the permission path records the versions instead.
                    String[] perms = getMissingPermissions();
                    if (perms == null) {
                        PrivacyDialogFragment.showPrivacyDialog(SplashActivity.this,
                                changed,
                                (dialog, which) -> {
                                    // Declining closes the activity and ends the process, so
                                    // nothing later in the chain runs.
                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        SplashActivity.this.finish();
                                        System.exit(0);
                                    } else {
                                        // Versions are saved only on acceptance, so a declined
                                        // dialog appears again on the next launch.
                                        PreferUtil.getInstance().putLong(KEY_PRIVACY_VERSION, newPrivVer);
                                        PreferUtil.getInstance().putLong(KEY_AGREEMENT_VERSION, newAgrVer);
                                        proceed();
                                    }
                                });
                    } else {
                        proceed();
                    }
                } else {
                    proceed();
                }
            }

            // Every branch of the response ends here. The timedOut check keeps a late response
            // from repeating the permission step that the timeout already started.
            private void proceed() {
                if (!timedOut) {
                    checkPermissions();
                }
            }
        });
    }

    private static final String KEY_PRIVACY_VERSION = "key_privacy_version";
    private static final String KEY_AGREEMENT_VERSION = "key_agreement_version";
    private static final String KEY_PRIVACY_URL = "key_privacy_url";
    private static final String KEY_AGREEMENT_URL = "key_agreement_url";
    /**
     * Once set, later launches with missing permissions skip both the explanation dialog and the
     * system request.
     */
    private static final String HAS_SHOW_PERM_DIALOG = "has_show_permission_dialog";

    private String[] getMissingPermissions() {
        String[] perms = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Returns null when all three are granted. Otherwise it returns the whole array rather
        // than only the missing entries.
        return PermissionUtil.hasPermissions(this, perms) ? null : perms;
    }

    private void checkPermissions() {
        String[] missing = getMissingPermissions();
        if (missing == null) {
            // With everything already granted there is no system request, so a granted
            // READ_PHONE_STATE result is reported to the track SDK directly under request code
            // 1024.
            TrackSdkManager.getInstance().onRequestPermissionsResult(1024,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            initData();
        } else {
            if (PreferUtil.getInstance().getBoolean(HAS_SHOW_PERM_DIALOG, false)) {
                // The versions are recorded here because the privacy dialog is not offered when
                // permissions are missing.
                if (privacyChanged != null) {
                    PreferUtil.getInstance().putLong(KEY_PRIVACY_VERSION, privacyChanged.getPrivacyPolicyVersion());
                    PreferUtil.getInstance().putLong(KEY_AGREEMENT_VERSION, privacyChanged.getAgreementVersion());
                }
                initData();
            } else {
                // The system request is issued only after the user confirms this dialog.
                PermissionDialog dialog = new PermissionDialog(this, view -> onPermissionConfirmed(missing, view));
                dialog.show();
            }
        }
    }

    private void onPermissionConfirmed(String[] missing, View view) {
        // The flag is stored before the request, so the dialog is shown at most once even if the
        // user denies everything.
        PreferUtil.getInstance().putBoolean(HAS_SHOW_PERM_DIALOG, true);

        if (privacyChanged != null) {
            PreferUtil.getInstance().putLong(KEY_PRIVACY_VERSION, privacyChanged.getPrivacyPolicyVersion());
            PreferUtil.getInstance().putLong(KEY_AGREEMENT_VERSION, privacyChanged.getAgreementVersion());
        }

        requestPermission(missing);
    }

    public final void requestPermission(String[] perms) {
        PermissionUtil.Builder builder = new PermissionUtil.Builder();
        builder.context = this;
        builder.build()
                .request("需要获取文件权限和手机信息权限", perms, this::onPermissionGranted);
    }

    /**
     * Both result flags are ignored, and initialisation continues whether or not access was
     * granted.
     */
    private void onPermissionGranted(boolean allGranted, boolean anyDeniedPermanently) {
        initData();
    }

    /********************************* OAID 和初始化数据 ********************************/

    private void initDeviceInfo() {
        DeviceInfo.fetchOaid(this, new OaidCallback() {
            @Override
            public void onOaidResult(int status, @Nullable String oaid,
                                     @Nullable String vaid,
                                     @Nullable String aaid,
                                     @Nullable String udid) {
                // Init data is requested only after the OAID lookup reports back, whatever status
                // and identifiers it returns.
                loadInitData();
            }
        });
    }

    /**
     * Called twice: from initData with the previous launch's cached data, and again after fresh
     * data is stored. delayMs is only ever lowered here, so a short delay set by the first call
     * stays in force even if the second call finds an ad.
     */
    private void loadCachedSplash() {
        CommonInitTO cache = PreferUtil.getInstance().getObjectByClass(CommonInitTO.class);
        if (cache != null && cache.getStartPageInfo() != null) {
            SplashAdTO ad = cache.getStartPageInfo();
            // A game-box deep link shortens the splash to 500 ms and shows no ad.
            if (DlAppUri.isGameBoxUri(getIntent())) {
                delayMs = 500;
            } else if (ad != null) {  // 广告在 DeepLink 判断后再显示
                // With an ad, delayMs keeps its current value: TIMEOUT_MS unless an earlier call
                // lowered it.
                UiUtil.show2(splashImage);
                pictureUrl = ad.getPictureUrl();
                Glide.with(this).load(pictureUrl).into(splashImage);
                splashAd = ad;
            } else {
                delayMs = SHORT_DELAY_MS;
            }
        } else {
            delayMs = SHORT_DELAY_MS;
        }
    }

    private void loadInitData() {
        LOG.logDebug("splash", "real start loadInitData");
        SygNetService.loadCommonInit(new BaseObserver<ResponseTO<CommonInitTO>>(this) {
            @Override
            public void onNext(ResponseTO<CommonInitTO> responseTO) {
                initLoaded = true;
                // A failed or empty response still navigates, using the delayMs set from cached
                // data.
                if (!responseTO.isSuccess() || responseTO.getData() == null) {
                    scheduleNavigation();
                    return;
                }
                CommonInitTO data = responseTO.getData();
                // 首页tag缓存
                PreferUtil.getInstance().putList("home_game_tag", data.getIndexCategoryTabList());
                // Stored before loadCachedSplash runs, so that call reads this response rather
                // than the previous launch's data.
                PreferUtil.getInstance().putObjectByClass(data);

                if (data.getGrayPages() != null) {
                    AppSetting.setGrayPages(SplashActivity.this, data.getGrayPages());
                }

                loadCachedSplash();

                // A realNameSwitch of 1 sets userGuideShown to true, and any other value sets it
                // to false.
                boolean userGuide = data.getRealNameSwitch() == 1;
                AppSetting.userGuideShown = userGuide;

                AppSetting.buyConfig = data.getBuyConfig();
                if (AppSetting.buyConfig != null) {
                    // True when the app's channel string equals the config's channel id as text,
                    // for example channel "105" and id 105.
                    AppSetting.accountChangedFlag = Util.getChannel(SplashActivity.this).equals(
                            String.valueOf(AppSetting.buyConfig.getChannelId())
                    );
                }
                Tracker.loadConfig();
                boolean firstOpen = AppSetting.checkFirstOpen();

                startAutoLogin(firstOpen);
                // On the first open, with a matching channel and a nonzero zone, the intent is
                // replaced by a game-detail view URI, so navigateToMain handles it as a deep link.
                if (firstOpen) {
                    Tracker.pauseAll();
                    if (AppSetting.buyConfig != null) {
                        int zoneId = AppSetting.buyConfig.getZoneId();
                        if (AppSetting.accountChangedFlag && zoneId != 0) {
                            Intent gdJmp = new Intent();
                            gdJmp.setAction(Intent.ACTION_VIEW);
                            gdJmp.setData(DlAppUri.buildGameDetailUri(zoneId));
                            SplashActivity.this.setIntent(gdJmp);
                        }
                    }
                }
                scheduleNavigation();
            }

            @Override
            public void onError(Throwable e) {
                initLoaded = true;
                // With neither fresh nor cached init data, only a toast is shown and no navigation
                // is scheduled, so the splash stays up.
                if (PreferUtil.getInstance().getObjectByClass(CommonInitTO.class) != null) {
                    scheduleNavigation();
                } else {
                    Toast.makeText(
                            SplashActivity.this,
                            R.string.f2,
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        });
    }

    private void startAutoLogin(boolean firstOpen) {
        // The Runnable is the fallback: auto-login runs whenever auto-registration is skipped or
        // does not yield an account.
        tryAutoRegist(new Runnable() {
            @Override
            public void run() {
                autoLogin();
            }
        });
    }

    private void autoLogin() {
        new LoginHelper().autoLogin();
    }

    private void tryAutoRegist(final Runnable ifNotRegist) {
        // Auto-registration needs all four conditions: a buy config, auto-register enabled,
        // accountChangedFlag set, and a device not detected as an emulator.
        if (AppSetting.buyConfig != null && AppSetting.buyConfig.isAutoRegist() &&
                AppSetting.accountChangedFlag && !FindEmulator.isEmulator(this)) {
            IDCardTO idCardTO = new IDCardTO();
            idCardTO.setIdCard("");
            idCardTO.setRealName("");
            idCardTO.setRealStatus("1");
            new LoginHelper().autoRegist(this, AppSetting.versionCode, idCardTO,
                    new BaseObserver<UserTO>(this) {
                        @Override
                        public void onNext(UserTO userTO) {
                            if (userTO == null) {
                                ifNotRegist.run();
                            } else {
                                // The response counts as a failure only when the code is not 200
                                // and the token is empty. For example, code 500 with a token still
                                // logs in.
                                if (userTO.getCode() != 200 && TextUtils.isEmpty(userTO.getToken())) {
                                    ifNotRegist.run();
                                } else {
                                    UiUtil.showToast(SplashActivity.this.getString(R.string.U1));
                                    AccountManager.login(userTO);
                                    EventBus.getDefault().post(new AutoRegistEvent(userTO));
                                    EventBus.getDefault().post(new LoginEvent(userTO));
                                    Tracker.trackLogin("0");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ifNotRegist.run();
                        }
                    }
            );
        } else {
            ifNotRegist.run();
        }
    }

    /*******************************  导航到主页 ******************************/

    private void scheduleNavigation() {
        // Blocks a tap that comes before the init request has answered. The tap still sets
        // adClicked, so once init answers, navigation runs with no delay.
        if (!initLoaded) return;
        // For example, delayMs 3000 with 1200 ms since startTime leaves 1800 ms. If 3500 ms have
        // passed, the negative result is clamped to 0.
        long timeLeft = delayMs - (System.currentTimeMillis() - startTime);
        timeLeft = timeLeft < 0 ? 0 : timeLeft;
        timeLeft = adClicked ? 0 : timeLeft;
        LOG.logDebug("splash", "delay time = " + timeLeft);
        // A tap after init can post a second navigation. navigateToMain clears the handler, so
        // only the first one runs.
        handler.postDelayed(this::navigateToMain, timeLeft);
    }

    private boolean hasDeepLinkIntent() {
        // Uses the current intent, which may be the one set by onNewIntent or by the first-open
        // branch.
        return DlAppUri.handleViewIntent(getIntent());
    }

    private void skipSplashAd() {
        // Set before scheduling so the remaining delay becomes zero.
        adClicked = true;
        SplashAdTO ad = splashAd;
        if (ad != null) {
            ActionTrackHelper.trackStartPageClick(ad.getName(), ad.getType(), ad.getAppId());
        }
        scheduleNavigation();
    }

    /**
     * 如果广告触发页跳转，这里只是发出重定向事件。
     */
    private void handleSplashAdRedirect() {
        if (!adClicked) return;
        SplashAdTO ad = splashAd;
        if (ad == null) return;

        // Type 2 opens the ad link in WebActivity, and type 3 opens GameDetailActivity for the
        // ad's app id. Other types post nothing.
        int type = ad.getType();
        RedirectEvent event = null;
        if (type == 2) {
            String url = ad.getLink();
            Bundle args = IntentHelper.createWebBundle(url, "");
            event = new RedirectEvent(args, WebActivity.class);
        } else if (type == 3) {
            int appId = ad.getAppId();
            Bundle args = IntentHelper.createAppIdBundle(appId);
            args.putInt("key_from", 8);
            event = new RedirectEvent(args, GameDetailActivity.class);
        }
        if (event != null) {
            // Posted sticky so a subscriber registered after the main page starts still receives
            // it.
            EventBus.getDefault().postSticky(event);
        }
    }

    private void navigateToMain() {
        // The finishing check and the cleared handler together keep navigation from running twice.
        if (isFinishing()) return;
        handler.removeCallbacksAndMessages(null);
        // A deep link clears the tap flag, so the ad redirect does not compete with it.
        if (hasDeepLinkIntent()) {
            adClicked = false;
        }
        handleSplashAdRedirect();
        IntentHelper.startMainWithPage(this, 0);
        finish();
    }
}
