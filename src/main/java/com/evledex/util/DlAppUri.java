/*
 * Builds, recognises and resolves app deep links into RedirectEvent objects that carry a bundle
 * and a target activity class. Launch intents are resolved and posted as sticky events for a later
 * subscriber. Links from pages or messages are started at once on the foreground activity or the
 * application context.
 */
package com.evledex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evledex.SygApp;
import com.evledex.datas.AppConstants;
import com.evledex.tos.events.RedirectEvent;
import com.evledex.uis.activities.GameDetailActivity;
import com.evledex.uis.activities.WebActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 应用内 DeepLink：dgbox://com.calvenia.gamebox/&lt;path&gt;?...
 * <ul>
 * <li>/gameDetail?appId=123 游戏详情</li>
 * <li>/web?url=...&amp;title=... 网页</li>
 * <li>/launch?page=UserInfoActivity&amp;k=v 打开标了 {@link CommonLaunch} 的页面，参数作为字符串 extra</li>
 * </ul>
 */
public class DlAppUri {
    public static final String SCHEME = "dgbox";

    /**
     * 可由 /launch 按类名打开的页面（com.evledex.uis.activities 下）。
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface CommonLaunch {
    }

    /**
     * Produces a /gameDetail link under the app package authority with the id as appId; 123 gives
     * /gameDetail?appId=123.
     */
    public static Uri buildGameDetailUri(int zoneId) {
        return new Uri.Builder().scheme(SCHEME).authority(AppConstants.APP_PACKAGE)
                .path("/gameDetail").appendQueryParameter("appId", String.valueOf(zoneId)).build();
    }

    public static boolean isGameBoxUri(Intent intent) {
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && SCHEME.equals(intent.getData().getScheme());
    }

    /**
     * 把 uri 解析成跳转；不认识的返回 null。
     */
    public static RedirectEvent resolve(Uri uri) {
        if (uri == null || !SCHEME.equals(uri.getScheme())) return null;
        String path = uri.getPath();
        if ("/gameDetail".equals(path)) {
            // A missing or non-numeric appId becomes 0 through safeParseInt instead of failing.
            return new RedirectEvent(IntentHelper.createAppIdBundle(CommonUtil.safeParseInt(uri.getQueryParameter("appId"))),
                    GameDetailActivity.class);
        }
        // /web needs a non-empty url, and a missing title becomes "".
        if ("/web".equals(path) && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
            String title = uri.getQueryParameter("title");
            return new RedirectEvent(IntentHelper.createWebBundle(uri.getQueryParameter("url"), title == null ? "" : title),
                    WebActivity.class);
        }
        if ("/launch".equals(path)) {
            try {
                // page is appended to the activities package name; a name with no matching class
                // ends in ClassNotFoundException and null.
                Class<?> c = Class.forName("com.evledex.uis.activities." + uri.getQueryParameter("page"));
                // RUNTIME retention is what lets isAnnotationPresent see the marker; a class
                // without it resolves to null even though it exists.
                if (!c.isAnnotationPresent(CommonLaunch.class)) return null;
                Bundle extras = new Bundle();
                // Every query parameter, page included, becomes a string extra:
                // page=UserInfoActivity&k=v gives extras page and k.
                for (String k : uri.getQueryParameterNames()) extras.putString(k, uri.getQueryParameter(k));
                return new RedirectEvent(extras, c);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 启动页用：VIEW 意图里是可识别的 DeepLink 时，发一个粘性 RedirectEvent 交给主页打开，返回 true。
     */
    public static boolean handleViewIntent(Intent intent) {
        if (!isGameBoxUri(intent)) return false;
        RedirectEvent event = resolve(intent.getData());
        if (event == null) return false;
        // Sticky, so a subscriber that registers after this call still receives the event.
        EventBus.getDefault().postSticky(event);
        return true;
    }

    /**
     * 网页或消息里的链接：http(s) 在 WebActivity 打开，应用 DeepLink 直接跳转；其他返回 false。
     */
    public static boolean openDeepLink(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // Prefers the foreground activity as the start context and falls back to the application.
        Context ctx = ActivityLife.getForegroundActivity();
        if (ctx == null) ctx = SygApp.getInstance();
        // Web links are handled before resolve is tried, so an http or https link never goes
        // through deep-link parsing.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            IntentHelper.startWeb(ctx, url, "");
            return true;
        }
        RedirectEvent event = resolve(Uri.parse(url));
        if (event == null) return false;
        event.start(ctx);
        return true;
    }
}
