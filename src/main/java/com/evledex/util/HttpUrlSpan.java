package com.evledex.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 消息正文里的链接：应用 DeepLink 直接跳转，http(s) 在 WebActivity 打开。快速重复点击忽略。
 */
public class HttpUrlSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public HttpUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (UiUtil.isFastClick()) return;
        if (!DlAppUri.openDeepLink(url)) IntentHelper.startWeb(context, url, "");
    }
}
