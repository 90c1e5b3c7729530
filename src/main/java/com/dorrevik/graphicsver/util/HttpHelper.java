/*
 * Gives the app one shared HttpHelper that sends requests through a replaceable HttpExecutor.
 * request rewrites the URL with SygNet.serverUrl, then passes it with the headers, params and
 * callback to whatever getExecutor returns.
 */
package com.dorrevik.graphicsver.util;

import com.dorrevik.graphicsver.net.DefaultHttpExecutor;
import com.dorrevik.graphicsver.net.HttpExecutor;
import com.dorrevik.graphicsver.net.ResponseCallback;
import com.evledex.nets.SygNet;

import java.util.Map;

public class HttpHelper {

    public static class Holder {
        /**
         * Built when Holder is first initialized, which happens on first use of Holder, such as
         * the first getInstance call.
         */
        public static final HttpHelper INSTANCE = new HttpHelper();
        private Holder() {}
        public static HttpHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * getExecutor replaces a null value with a new DefaultHttpExecutor, so setExecutor(null)
     * brings back the default on the next request.
     */
    public HttpExecutor executor;

    public static HttpHelper getInstance() {
        return HttpHelper.Holder.getInstance();
    }

    public final HttpExecutor getExecutor() {
        if (executor == null) {
            executor = new DefaultHttpExecutor();
        }
        return executor;
    }

    public void setExecutor(HttpExecutor executor) {
        this.executor = executor;
    }

    public void request(String url
            , Map<String, String> headers
            , Map<String, String> params
            , ResponseCallback callback) {
        // 设置了 gamebox.server 时请求改发到替代服务器
        getExecutor().execute(1, SygNet.serverUrl(url), headers, params, callback);
    }
}
