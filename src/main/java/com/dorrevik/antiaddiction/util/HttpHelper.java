/*
 * Sends every SDK request as a POST through one shared HttpExecutor, after passing the URL through
 * SygNet.serverUrl. The executor is created lazily on the first request unless one was set
 * beforehand.
 */
package com.dorrevik.antiaddiction.util;

import com.dorrevik.antiaddiction.net.DefaultHttpExecutor;
import com.dorrevik.antiaddiction.net.HttpCallback;
import com.dorrevik.antiaddiction.net.HttpExecutor;
import com.evledex.nets.SygNet;

import java.util.Map;

/**
 * 防沉迷 SDK 的请求入口：全部以 POST 交给执行器（默认 DefaultHttpExecutor，可由
 * AntiAddictionSdk.registerHttpCallback 替换）
 */
public class HttpHelper {
    public static final HttpHelper INSTANCE = new HttpHelper();
    /**
     * Null until setHttpExecutor or the first request fills it; a later setHttpExecutor replaces
     * it for all following requests.
     */
    public HttpExecutor executor;

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    public void setHttpExecutor(HttpExecutor executor) {
        this.executor = executor;
    }

    public void request(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback) {
        if (executor == null) {
            executor = new DefaultHttpExecutor();
        }
        // 设置了 gamebox.server 时请求改发到替代服务器
        executor.request(HttpExecutor.METHOD_POST, SygNet.serverUrl(url), headers, params, callback);
    }

    /**
     * post is only an alias, because request always uses METHOD_POST.
     */
    public void post(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback) {
        request(url, headers, params, callback);
    }
}
