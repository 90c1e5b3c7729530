/*
 * Hosts a WebView that loads the URL passed in the intent and bridges pages on the app's own
 * domain to native code. init reads the extras and calls loadPage, which configures settings and
 * clients, attaches the ForumJsInterface bridge only for hosts accepted by isTrustedHost, then
 * loads the URL with identity query parameters and headers. Link clicks, redirects, back
 * navigation and login events each re-evaluate the bridge for the host about to be shown, and
 * loads from link clicks and login add the parameters again. The activity also implements the
 * bridge's JsActor callbacks, relaying title, color, login, navigation, payment and image-preview
 * requests from the page to native UI.
 */
package com.evledex.uis.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.tos.events.CloseImagePreviewDialogEvent;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.SavingCardEvent;
import com.evledex.uis.widget.GrayFrameLayout;
import com.evledex.uis.widget.ImagePreviewDialog;
import com.evledex.util.CommonUtil;
import com.evledex.util.DeviceInfo;
import com.evledex.util.DlAppUri;
import com.evledex.util.FileUtil;
import com.evledex.util.ForumJsInterface;
import com.evledex.util.IntentHelper;
import com.evledex.util.LOG;
import com.evledex.util.OsUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.Util;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity implements ForumJsInterface.JsActor {

    public static final String EXTRA_URL = "EXT_URL";
    public static final String EXTRA_TITLE = "EXT_TITLE";

    /**
     * Hosts equal to this value or ending in "." plus it pass isTrustedHost; all other hosts get
     * no bridge, no extra query parameters and no headers.
     */
    public static final String DOMAIN = "gamebox.example";

    /**
     * Ties the picker started by launchFilePicker to its result in onActivityResult.
     */
    public static final int FILE_REQUEST_CODE = 291;

    /**
     * Stays null when the intent has no URL, which is why back, destroy and login handling check
     * it.
     */
    public WebView webView;

    /**
     * Callback of the page's pending file chooser, held until onActivityResult answers it or a
     * newer chooser request replaces it.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * Set on the first mqqwpa link so the external app is started only once even if the link is
     * loaded again while finishing.
     */
    public boolean qqHandled;
    public String url;
    /**
     * Title from the intent; when empty, titles reported by the page are shown instead.
     */
    public String title;
    public boolean pageLoaded; // 可能会重复调用onPageFinished

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        // Registered before the URL check, so the unregister in onDestroy is matched even when
        // init returns early.
        EventBus.getDefault().register(this);

        url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL nothing is loaded and webView stays null.
        if (TextUtils.isEmpty(url)) return;

        title = getIntent().getStringExtra(EXTRA_TITLE);
        applyTitle(title);
        webView = (WebView) findViewById(R.id.web_view);
        loadPage();
    }

    private void applyTitle(String titleText) {
        setTitle(titleText);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage() {
        if (LOG.debug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The loading state is ended by the first onPageFinished.
        showLoading();
        configureWebSettings();
        setupWebClients();
        addJsInterface();
        webView.loadUrl(buildAuthUrl(url), buildHeaders());
    }

    /**
     * Covers only the starting URL; later navigations go through updateJsInterface.
     */
    public final void addJsInterface() {
        String host = Uri.parse(url).getHost();
        if (isTrustedHost(host)) {
            ForumJsInterface jsInterface = new ForumJsInterface(this);
            webView.addJavascriptInterface(jsInterface, "AndroidClient");
        }
    }

    public final void configureWebSettings() {
        if (LOG.debug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // One private app directory backs both the web database and geolocation storage.
        String dbPath = getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);
        webSettings.setGeolocationDatabasePath(dbPath);

        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // App cache capped at 16 MiB (16 × 1024 × 1024 bytes).
        webSettings.setAppCacheMaxSize(16777216);
        webSettings.setAllowFileAccess(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public final void setupWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag keeps endLoading to the first call and is not reset afterwards.
                if (pageLoaded) return;
                endLoading();
                pageLoaded = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            // Used on API 24 and up: redirects update the bridge for the new host and are followed
            // by the WebView without added query parameters; other requests go to the base class,
            // which forwards them to the String overload below.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LOG.logDebug("web2", request.getUrl().toString());
                if (request.isRedirect()) {
                    updateJsInterface(view, request.getUrl().toString());
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                try {
                    LOG.logDebug("web", url);
                    Uri sourceUri = Uri.parse(url);

                    try {
                        // mqqwpa links are handed to an external app and the activity finishes;
                        // qqHandled stops a second launch.
                        if ("mqqwpa".equals(sourceUri.getScheme())) {
                            if (qqHandled) return true;
                            qqHandled = true;
                            OsUtil.startActivitySafely(WebActivity.this, new Intent(Intent.ACTION_VIEW, sourceUri));
                            finish();
                            return true;
                        }
                    } catch (ActivityNotFoundException e) {
                        // Reached only if the launch throws; the URL then falls through to the
                        // scheme check below, which consumes it.
                        UiUtil.showToast("未安装手机QQ");
                    }

                    // Other non-web schemes never load in the WebView: each is tried as an in-app
                    // deep link, then as an external intent if some activity resolves it, and is
                    // consumed either way.
                    if (!url.startsWith("http:") &&
                            !url.startsWith("https:") &&
                            !url.startsWith("file:")) {
                        if (DlAppUri.openDeepLink(url)) return true;
                        Intent intent = new Intent(Intent.ACTION_VIEW, sourceUri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        return true;
                    }

                    String host = sourceUri.getHost();
                    // The bridge is added or removed before the new load so the next page sees the
                    // right interface.
                    updateJsInterface(view, url);
                    if (isTrustedHost(host)) {
                        // Pages on the app's domain get identity query parameters plus the same
                        // values as headers; other URLs load unchanged. Returning true after
                        // loading manually stops the WebView from also loading the original URL.
                        view.loadUrl(buildAuthUrl(url), buildCommonParams(url));
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // 文件选择,上传文件需要
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A still pending callback from an earlier chooser is answered with null so that
                // request ends before the new one is tracked.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = filePathCallback;
                launchFilePicker();
                // True tells the WebView the chooser is handled and its callback will be answered
                // later.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String titleText) {
                super.onReceivedTitle(view, titleText);
                // The page title is used only when the intent supplied none.
                if (TextUtils.isEmpty(title)) applyTitle(titleText);
            }
        });
    }

    /**
     * 判断不是支付回调地址请求
     */
    public final boolean isNotPaymentCallback(String callBackUrl) {
        // Returns false when the URL starts with either callback prefix, so buildAuthUrl leaves
        // such URLs untouched; any path or query after a prefix still matches.
        String[] callbackList = {
                "https://boxpay.gamebox.example/callback/",
                "https://test-boxpay.gamebox.example/callback/"
        };
        for (String cb : callbackList) {
            if (callBackUrl.startsWith(cb)) return false;
        }
        return true;
    }

    public final void launchFilePicker() {
        OsUtil.pickImage(this, FILE_REQUEST_CODE);
    }

    /**
     * Keeps the AndroidClient bridge in step with the destination: a fresh ForumJsInterface is
     * attached for hosts on the app's domain, and the bridge is removed for every other host.
     */
    private void updateJsInterface(WebView view, String pageUrl) {
        if (isTrustedHost(Uri.parse(pageUrl).getHost())) {
            view.addJavascriptInterface(new ForumJsInterface(this), "AndroidClient");
        } else {
            view.removeJavascriptInterface("AndroidClient");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        if (isGray() && view instanceof GrayFrameLayout) {
            setGray(true);
            view = new FrameLayout(context, attrs);
        }
        return view;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == FILE_REQUEST_CODE) {
            // A cancelled pick or missing data yields null.
            Uri uri = result != null && resultCode == RESULT_OK ? result.getData() : null;
            Uri formattedUri = null;
            if (uri != null) {
                // The picked content Uri is resolved to a local file and passed on as a file Uri;
                // if no file resolves, null is sent.
                File file = FileUtil.getFileFromUri(this, uri);
                if (file != null) {
                    formattedUri = Uri.fromFile(new File(file.getPath()));
                }
            }
            if (fileCallback != null) {
                // The page gets a single-item array or null, and the callback is cleared so it is
                // answered only once.
                fileCallback.onReceiveValue(formattedUri != null ? new Uri[]{formattedUri} : null);
                fileCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            if (LOG.debug) {
                // Debug builds log the back stack, newest entry first.
                WebBackForwardList backForwardList = webView.copyBackForwardList();
                int currentIndex = backForwardList.getCurrentIndex();
                LOG.logDebug("web", "size=" + backForwardList.getSize() + ", currentIndex=" + currentIndex
                        + ", " + backForwardList.getCurrentItem().getUrl());
                LOG.logDebug("web", "backList:");
                for (int i = currentIndex - 1; i >= 0; i--) {
                    WebHistoryItem item = backForwardList.getItemAtIndex(i);
                    LOG.logDebug("\tweb", i + ":\t" + item.getUrl());
                }
            }
            WebBackForwardList history = webView.copyBackForwardList();
            // canGoBack means the current index is at least 1, so the previous entry exists; the
            // bridge is set for that page's host before going back to it.
            updateJsInterface(webView, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is stopped and destroyed before the activity tears down; EventBus is
            // unregistered last to match the registration in init.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty for a starting host outside the domain; otherwise the values from buildCommonParams.
     */
    public Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        String host = Uri.parse(url).getHost();
        if (!isTrustedHost(host)) return headers;
        headers.putAll(buildCommonParams(url));
        return headers;
    }

    /**
     * Builds identity values sent as request headers: fixed appId and pf, channel, device id,
     * token only when logged in, version code and the current time in milliseconds. If package
     * info cannot be read, version code 0 and an empty version name are sent.
     */
    public final Map<String, String> buildCommonParams(String url) {
        Map<String, String> params = new HashMap<>();
        int versionCode = 0;
        String versionName = "";

        try {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The system http.agent is extended with the version name, e.g. ending " Syg/1.2.0" when
        // versionName is "1.2.0".
        String agent = System.getProperties().getProperty("http.agent") + " Syg/" + versionName;
        params.put("User-Agent", agent);
        params.put("appId", "2");
        params.put("cid", Util.getChannel(this));
        params.put("pf", "1");
        params.put("udid", DeviceInfo.getDeviceId2(this));
        if (AccountManager.isLoggedIn(this)) {
            params.put("token", AccountManager.getLoginToken());
        }
        params.put("vcode", String.valueOf(versionCode));
        params.put("stamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public final String buildAuthUrl(String url) {
        Uri sourceUri = Uri.parse(url);
        String host = sourceUri.getHost();
        if (!isTrustedHost(host)) {
            return url;
        }
        if (!isNotPaymentCallback(url)) return url;

        Uri uri = sourceUri;
        uri = replaceQueryParam(uri, "appId", "2");
        uri = replaceQueryParam(uri, "cid", Util.getChannel(this));
        uri = replaceQueryParam(uri, "pf", "1");
        uri = replaceQueryParam(uri, "udid", DeviceInfo.getDeviceId2(this));
        if (AccountManager.isLoggedIn(this)) {
            uri = replaceQueryParam(uri, "token", AccountManager.getLoginToken());
        }
        int versionCode = 0;
        try {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        uri = replaceQueryParam(uri, "vcode", String.valueOf(versionCode));
        return uri.toString();
    }

    /**
     * Matches the exact domain or any subdomain; the required dot rejects look-alikes, so
     * "a.gamebox.example" passes but "xgamebox.example" does not. A null host, as from an opaque
     * URI, fails.
     */
    public final boolean isTrustedHost(String host) {
        if (host == null) return false;
        return host.equals(DOMAIN) || host.endsWith("." + DOMAIN);
    }

    /**
     * Sets key to value: an absent key is appended at the end, while a present key keeps its
     * position as the query is rebuilt. Example: ?a=1&cid=x with cid=y gives ?a=1&cid=y. Repeated
     * names collapse to one entry holding the first value.
     */
    public final Uri replaceQueryParam(Uri uri, String key, String value) {
        // LinkedHashSet keeps first-seen order so rebuilding does not reorder parameters.
        Set<String> rawNames = new LinkedHashSet<>(uri.getQueryParameterNames());
        Uri.Builder builder = uri.buildUpon();
        if (!rawNames.contains(key)) {
            return builder.appendQueryParameter(key, value).build();
        }

        builder = builder.clearQuery();
        for (String name : rawNames) {
            builder.appendQueryParameter(name, name.equals(key) ? value : uri.getQueryParameter(name));
        }
        return builder.build();
    }

    @Override
    public void setGray(boolean gray) {
        // Filtering the decor view affects the whole window, WebView included.
        View rootView = getWindow().getDecorView();
        if (rootView != null) {
            applyGrayFilter(rootView, gray);
        }
    }

    public final void applyGrayFilter(View view, boolean gray) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 renders the layer grayscale; 1 restores normal colors.
        cm.setSaturation(gray ? 0f : 1f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The Paint's color filter takes effect through the hardware layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public void setTitleText(final String titleText) {
        // UI work is posted to the main thread so these callbacks can be invoked from any thread.
        runOnUiThread(() -> setTitle(titleText));
    }

    @Override
    public void setTitleBgColor(final String color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for anything it cannot parse.
                int bgColor = Color.parseColor(color);
                View bar = findViewById(R.id.title_bar);
                // Both the bar and its parent are made visible; the parent and the status bar take
                // the color.
                bar.setVisibility(View.VISIBLE);
                View barWrapper = (View) bar.getParent();
                barWrapper.setVisibility(View.VISIBLE);
                barWrapper.setBackgroundColor(bgColor);
                getWindow().setStatusBarColor(bgColor);
            }
        });
    }

    @Override
    public void setTitleTextColor(final String color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int bgColor = Color.parseColor(color);
                TextView titleView = (TextView) findViewById(R.id.title_text);
                titleView.setTextColor(bgColor);
            }
        });
    }

    @Override
    public void doLogin() {
        IntentHelper.redirectToLoginOrPhone(this);
    }

    @Override
    public void toResDetail(String resId) {
        // This page closes once the detail screen has been started.
        IntentHelper.startGameDetailWithSource(this, CommonUtil.safeParseInt(resId), 0);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onPayResult(String resultPayStatus) {

        // Only status "1" triggers a refresh; a successful refresh posts SavingCardEvent and
        // errors are ignored.
        if ("1".equals(resultPayStatus)) {
            // 如果支付成功，需要刷新用户数据
            AccountManager.refreshUserDetail(new BaseObserver<ResponseTO<UserDetailTo>>(null) {
                @Override
                public void onNext(ResponseTO<UserDetailTo> responseTO) {
                    EventBus.getDefault().post(new SavingCardEvent());
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        // After login, the intent's URL is reloaded with the new token in query and headers, after
        // the bridge is reset for its host.
        if (webView == null) return;
        updateJsInterface(webView, url);
        webView.loadUrl(buildAuthUrl(url), buildHeaders());
    }

    /**
     * Preview currently shown, kept so a new image replaces it and CloseImagePreviewDialogEvent
     * can dismiss it.
     */
    public ImagePreviewDialog previewDialog;

    @Override
    public void showPic(String picUrl) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = WebActivity.class.getName();

        if (previewDialog != null) {
            // Any earlier preview is removed first, so only one is open at a time.
            fragmentManager.beginTransaction().remove(previewDialog).commit();

        }

        // Shows the single image, starting at index 0.
        previewDialog = new ImagePreviewDialog(Arrays.asList(new String[]{picUrl}), 0,
                false);
        previewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.preview_dialog);
        previewDialog.show(fragmentManager, tag);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePreviewDialog(CloseImagePreviewDialogEvent event) {
        // Nothing happens if no preview was ever shown.
        if (previewDialog != null) {
            previewDialog.dismiss();
        }
    }
}
