/*
 * Keeps one progress callback per url in a static ConcurrentHashMap, which HurlStack looks up by
 * the request's exact url string. Adding again for the same url replaces the earlier callback, and
 * a null url finds none.
 */
package io.fennemex.oversea.customer.volley.toolbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 url 登记下载进度回调；{@link HurlStack} 读这个 url 的响应体时回报进度。
 */
public class FileDownloadProgressUtil {
    private static final Map<String, FileProgressCallback> sCallbacks = new ConcurrentHashMap<>();

    public static void addProgressCallback(String url, FileProgressCallback callback) {
        sCallbacks.put(url, callback);
    }

    public static void removeProgressCallback(String url) {
        sCallbacks.remove(url);
    }

    static FileProgressCallback getProgressCallback(String url) {
        return url == null ? null : sCallbacks.get(url);
    }
}
