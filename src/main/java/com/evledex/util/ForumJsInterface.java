/*
 * Only methods marked @JavascriptInterface can be called by the page on current Android versions.
 * Each method here is marked and delegates to the actor, so the page can trigger login, resource
 * navigation, closing, payment results, title styling and image preview.
 */
package com.evledex.util;

import android.webkit.JavascriptInterface;

/**
 * 网页 JS 对象 AndroidClient：每个方法原样转给 JsActor（JS 线程调用，UI 操作由 actor 切到主线程）。
 */
public class ForumJsInterface {

    /**
     * Implemented by the hosting screen; its methods receive the strings from JavaScript unchanged
     * and run off the main thread.
     */
    public interface JsActor {
        void doLogin();

        void toResDetail(String resId);

        void close();

        void onPayResult(String payStatus);

        void setTitleText(String title);

        void setTitleBgColor(String color);

        void setTitleTextColor(String color);

        void showPic(String picUrl);
    }

    /**
     * Set at construction, and every bridge call goes to this one actor.
     */
    private final JsActor actor;

    public ForumJsInterface(JsActor actor) {
        this.actor = actor;
    }

    @JavascriptInterface
    public void doLogin() {
        actor.doLogin();
    }

    @JavascriptInterface
    public void toResDetail(String resId) {
        actor.toResDetail(resId);
    }

    @JavascriptInterface
    public void close() {
        actor.close();
    }

    /**
     * "1" 表示支付成功。
     */
    @JavascriptInterface
    public void onPayResult(String payStatus) {
        actor.onPayResult(payStatus);
    }

    @JavascriptInterface
    public void setTitleText(String title) {
        actor.setTitleText(title);
    }

    @JavascriptInterface
    public void setTitleBgColor(String color) {
        actor.setTitleBgColor(color);
    }

    @JavascriptInterface
    public void setTitleTextColor(String color) {
        actor.setTitleTextColor(color);
    }

    @JavascriptInterface
    public void showPic(String picUrl) {
        actor.showPic(picUrl);
    }
}
