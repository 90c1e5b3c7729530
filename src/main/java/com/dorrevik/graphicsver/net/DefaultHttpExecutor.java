/*
 * Executes requests as form-encoded POSTs. execute hands httpPost to the shared ThreadPoolUtils
 * pool and posts the outcome back through a main-looper Handler, so callbacks run on the UI
 * thread. httpPost opens an HttpURLConnection, writes the parameters encoded by encodeParams and
 * reads a 200 body as text. It re-posts to the Location header on 301, 302 or 303, and returns
 * null for any other status or any exception.
 */
package com.dorrevik.graphicsver.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.antiaddiction.util.ThreadPoolUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class DefaultHttpExecutor implements HttpExecutor {

    public static final String LOG_TAG = "defHttp";

    public static final int TIMEOUT_MS = 15 * 1000;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(int method, final String url, Map<String, String> headers, final Map<String, String> params, final ResponseCallback callback) {
        Runnable command = new Runnable() {

            public void run() {
                final String result = httpPost(url, params);
                mainHandler.post(new Runnable() {

                    public void run() {
                        if (callback != null) {
                            // A null result (exception or non-200 status) and an empty body both
                            // become onFailure(500, ...); nothing is called when callback is null.
                            if (TextUtils.isEmpty(result))
                                callback.onFailure(500, "error response");
                            else {
                                callback.onSuccess(result);
                            }
                        }
                    }
                });
            }
        };
        ThreadPoolUtils.getInstance().execute(command);
    }


    public static final String PARAM_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = "=";

    public static String post(String url, Map<String, String> params) {
        return httpPost(url, params);
    }

    public static String httpPost(final String urlStr,
                                  final Map<String, String> params) {
        Log.d(LOG_TAG, "httpPost urlStr:" + urlStr);
        String result = null;
        HttpURLConnection connection = null;
        InputStreamReader in = null;

        try {
            String _post = "";
            if (params != null) {
                _post = encodeParams(params, "UTF-8");
            }
            Log.d(LOG_TAG, "httpPost params:" + params);
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            // This static setter changes the default for every HttpURLConnection created later in
            // the process, not only this one.
            HttpURLConnection.setFollowRedirects(true);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            connection.setRequestProperty("Charset", "utf-8");

            DataOutputStream out = new DataOutputStream(
                    connection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which loses nothing here because
            // encodeParams output is URL-encoded ASCII.
            out.writeBytes(_post);
            out.flush();
            out.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new InputStreamReader(connection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(in);
                StringBuilder strBuilder = new StringBuilder();
                String line;
                // readLine drops line terminators, so a multi-line body comes back with its lines
                // joined directly; the reader uses the platform default charset.
                while ((line = bufferedReader.readLine()) != null) {
                    strBuilder.append(line);
                }
                result = strBuilder.toString();
                bufferedReader.close();
                Log.d(LOG_TAG, "httpPost result:" + result);
            } else if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == 303) {
                // HttpURLConnection does not follow redirects that change protocol, such as http
                // to https, so those arrive here and are re-posted with the same params; the
                // recursion stops at a response that is not a redirect or has no Location.
                String location = connection.getHeaderField("Location");
                if (!TextUtils.isEmpty(location)) {
                    Log.e(LOG_TAG, "httpPost " + url.toString()
                            + " is redirected to " + location);
                    result = httpPost(location, params);
                }
            } else {
                Log.d(LOG_TAG, "post connection failed, code:" + connection.getResponseCode() + ";url:" + urlStr);
            }

        } catch (Exception e) {
            // Any failure, including a connect or read timeout after TIMEOUT_MS, is logged here
            // and leaves result null.
            Log.d(LOG_TAG, "httpPost Exception:" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Skips entries with an empty key, encodes an empty or null value as nothing, and puts "&"
     * only between pairs, so {a:"1", "":"x", b:null} gives "a=1&b="; order follows the map's
     * iteration. UnsupportedEncodingException is thrown if chrs is not a known charset.
     */
    public static String encodeParams(final Map<String, String> params, String chrs) throws UnsupportedEncodingException {
        StringBuilder buf = new StringBuilder();

        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key)) {
                String encKey = URLEncoder.encode(key, chrs);
                String encVal = !TextUtils.isEmpty(value) ? URLEncoder.encode(value, chrs)
                        : "";
                if (buf.length() > 0) {
                    buf.append(PARAM_SEPARATOR);
                }
                buf.append(encKey).append(KEY_VALUE_SEPARATOR).append(encVal);
            }
        }
        return buf.toString();
    }
}
