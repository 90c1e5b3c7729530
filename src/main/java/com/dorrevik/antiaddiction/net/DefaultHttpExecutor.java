/*
 * Sends form-encoded POST requests with HttpURLConnection on a pool thread and hands the decrypted
 * response text to an HttpCallback on the main thread. request() wraps httpPost() in a Runnable.
 * httpPost() encodes the params with encodeParams(), writes them, reads a 200 response line by
 * line and decrypts it, returning null on any other status or an exception. A null or empty result
 * becomes onFailure(500, "error response"); anything else goes to onSuccess.
 */
package com.dorrevik.antiaddiction.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorrevik.antiaddiction.util.LogUtil;
import com.dorrevik.antiaddiction.util.ThreadPoolUtils;

import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 默认 HTTP 执行器，基于 HttpURLConnection 实现。
 *
 * <p>所有请求统一使用 POST 请求，请求体为 key=value&key=value 拼接格式，
 * 响应体经 FennemexCodecUtil.decrypt 解密。
 *
 * <p>回调规则（在主线程回调）：
 * <ul>
 *   <li>{@code onSuccess} — 返回数据不为空。</li>
 *   <li>{@code onFailure} — 网络异常、HTTP 非 200、或响应体为空，错误码为 500。</li>
 * </ul>
 *
 */
public class DefaultHttpExecutor implements HttpExecutor {

    public static final String LOG_TAG = "defHttp";

    /**
     * Used for both the connect and the read timeout, in milliseconds (15 seconds each).
     */
    public static final int TIMEOUT_MS = 15 * 1000;
    public static final String PARAM_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = "=";

    /** 主线程 Handler，用于回调 HttpCallback，避免调用方需自行调度 */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void request(final int method, final String url, final Map<String, String> header, final Map<String, String> params, final HttpCallback callback) {

        Runnable request = new Runnable() {
            @Override
            public void run() {
                // The blocking network call runs on the pool thread; only the callback dispatch
                // moves to the main thread.
                final String result = httpPost(url, header, params);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // An empty decrypted body is treated the same as a failed request, so
                            // onSuccess always receives non-empty text.
                            if (TextUtils.isEmpty(result)) {
                                callback.onFailure(500, "error response");
                            } else {
                                callback.onSuccess(result);
                            }
                        }
                    }
                });
            }
        };
        // request() returns at once; the callback runs later, after the pool thread finishes.
        ThreadPoolUtils.getInstance().execute(request);

    }

    /**
     * 执行 HTTP POST 请求
     *
     * @param urlStr 请求地址
     * @param header 请求头
     * @param params 请求参数
     * @return 响应体字符串，失败返回 null
     */
    public static String post(String urlStr, Map<String, String> header, Map<String, String> params) {
        return httpPost(urlStr, header, params);
    }
    public static String httpPost(String urlStr, Map<String, String> header, Map<String, String> params) {
        LogUtil.debug(LOG_TAG,"httpPost urlStr:" + urlStr);
        HttpURLConnection conn = null;
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        String result = null;
        try {
            // With null params the body is empty, but a POST is still sent.
            String newParams = "";
            if (params != null) {
                newParams = encodeParams(params, "UTF-8");
            }
            LogUtil.debug(LOG_TAG, "httpPost params:" + params);
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // These defaults are set before the caller's headers, so a header map with the same
            // name replaces them.
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            conn.setRequestProperty("Charset", "utf-8");
            if (header != null && !header.isEmpty()) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // writeBytes keeps only the low byte of each char, which is enough here because
            // URLEncoder output is ASCII.
            out.writeBytes(newParams);
            out.flush();
            out.close();

            // Any status other than 200 leaves result null, which request() reports as a failure.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStreamReader = new InputStreamReader(conn.getInputStream());
                br = new BufferedReader(inputStreamReader);
                StringBuffer buffer = new StringBuffer();
                String line;
                // readLine drops line breaks, so a multi-line body is decrypted as one joined
                // string.
                while ((line = br.readLine()) != null) {
                    buffer.append(line);
                }
                result = buffer.toString();
                // If decryption throws, result still holds the raw undecrypted text, and that text
                // is returned.
                result = FennemexCodecUtil.decrypt(1,result);
                br.close();
                LogUtil.debug(LOG_TAG,"httpPost result:" + result);
            } else {
                LogUtil.debug(LOG_TAG,"post connection failed, code:" + conn.getResponseCode() + ";url:" + urlStr);
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so the caller only sees the returned value.
            LogUtil.debug(LOG_TAG,"httpPost Exception:" + e.getMessage());
            e.printStackTrace();
        }finally {
            // disconnect runs on every path, including after an exception.
            if (conn != null) {
                conn.disconnect();
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Skips entries with an empty key, writes null or empty values as "key=", and joins entries
     * with & only between them, in the map's iteration order. For example, {a=1, b=null} gives
     * "a=1&b=" with no trailing separator.
     */
    public static String encodeParams(Map<String, String> map, String charset) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator localIterator = map.keySet().iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                return sb.toString();
            }
            String paramKey = (String) localIterator.next();
            String paramValue = map.get(paramKey);
            if (!TextUtils.isEmpty(paramKey)) {
                String encodedKey = URLEncoder.encode(paramKey, charset);
                String encodedValue = !TextUtils.isEmpty(paramValue) ? URLEncoder.encode(paramValue, charset) : "";
                if (sb.length() > 0) {
                    sb.append(PARAM_SEPARATOR);
                }
                sb.append(encodedKey).append(KEY_VALUE_SEPARATOR).append(encodedValue);
            }
        }
    }

}
