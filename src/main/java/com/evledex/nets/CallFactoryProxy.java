/*
 * Wraps another Call.Factory so a request can pick its target by a BaseUrlName header. The
 * subclass maps the name to a new URL, and the request is rebuilt with that URL before delegation.
 * Requests without the header, or whose name maps to null, pass through unchanged, with a warning
 * in the null case.
 */
package com.evledex.nets;

import android.util.Log;

import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 按请求头BaseUrlName替换请求地址的Call.Factory代理
 */
abstract class CallFactoryProxy implements Call.Factory {
    public static final String baseUrlNameKey = "BaseUrlName";
    public final Call.Factory delegate;

    public CallFactoryProxy(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call newCall(Request request) {
        String baseUrlName = request.header(baseUrlNameKey);
        if (baseUrlName != null) {
            HttpUrl newUrl = getNewUrl2(baseUrlName, request);
            if (newUrl != null) {
                // newBuilder copies all headers, BaseUrlName included; only the URL changes.
                Request newRequest = request.newBuilder()
                        .url(newUrl)
                        .build();
                return delegate.newCall(newRequest);
            }
            Log.w("callFactoryProxy", "getNewUrl() return null when baseUrlName==" + baseUrlName);
        }
        return delegate.newCall(request);
    }

    @Nullable
    public abstract HttpUrl getNewUrl2(final String baseUrlName, Request request);
}
