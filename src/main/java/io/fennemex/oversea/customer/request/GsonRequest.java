/*
 * Volley request that parses the JSON response into mType with Gson and, for registered hosts,
 * encrypts what it sends and decrypts what it receives. The constructor decides useEncrypt once
 * from the URL and precomputes mEncryptParams. getUrl then shapes the URL by method: for method 0
 * (Volley's GET) params join the query, which is replaced by an encrypted "data" parameter when
 * needed. For other methods an encrypted request has its query stripped, since the constructor
 * already moved it into the body params. getParams hands Volley either the encrypted map or the
 * plain one.
 */
package io.fennemex.oversea.customer.request;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import io.fennemex.oversea.customer.util.LogUtil;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 使用Gson解析的Http请求
 */
public class GsonRequest<T> extends BaseGsonRequest<T> {

    private Type mType;
    private Response.Listener<T> mResponseListener;
    private Map<String, String> mEncryptParams;

    public GsonRequest(int method, String url, Map<String, String> params, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, params, errorListener);
        mType = type;
        mResponseListener = listener;
        useEncrypt = shouldUseEncrypt(url);
        if (useEncrypt) {
            // For methods other than 0 the query parameters are copied into mParams so they are encrypted
            // together with the body. getUrl later strips the query. A query name overwrites a
            // same-named param, and for a repeated name only its first value is kept.
            if (0 != method) {
                Uri uri = Uri.parse(url);
                String query = uri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    if (mParams == null) {
                        mParams = new HashMap<>();
                    }

                    Set<String> names = uri.getQueryParameterNames();
                    for (String name : names) {
                        mParams.put(name, uri.getQueryParameter(name));
                    }
                }
            }


            // Computed once here, so later changes to mParams are not reflected. When params are
            // empty this is null, and getParams then returns null.
            mEncryptParams = makeEncryptParams();
        }
    }

    @Override
    public void deliverResponse(T response) {
        if (mResponseListener != null) {
            mResponseListener.onResponse(response);
        }
    }

    @Override
    public String getCacheKey() {
        // Only method 1 (Volley's POST) folds params into the key. For GET, getUrl already carries
        // the params, possibly encrypted.
        if (getMethod() != 1) {
            return getUrl();
        }

        if (mParams == null || mParams.isEmpty()) {
            return getUrl();
        }

        // Uses the plain params even when encrypted, so different param sets get different keys.
        // For example, ".../x" with {a:"1"} gives ".../x?a=1".
        Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
        for (String key : mParams.keySet()) {
            builder.appendQueryParameter(key, mParams.get(key));
        }
        return builder.toString();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Replaces any inherited headers; only PF=1 is sent.
        return Collections.singletonMap("PF", "1");
    }

    @Override
    public Map<String, String> getParams() {
        return useEncrypt ? mEncryptParams : mParams;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (getMethod() != 0) {
            if (!useEncrypt) {
                return url;
            }

            Uri uri = Uri.parse(url);
            String query = uri.getQuery();
            if (TextUtils.isEmpty(query)) {
                return url;
            }

            // The query was copied into mParams in the constructor, so dropping it here avoids
            // sending it twice.
            return uri.buildUpon().clearQuery().toString();
        }

        // GET path: params are appended after any existing query. For example, "/x?k=v" with
        // {a:"1"} gives "/x?k=v&a=1".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (mParams != null && !mParams.isEmpty()) {
            for (String key : mParams.keySet()) {
                builder.appendQueryParameter(key, mParams.get(key));
            }
        }

        String uri = builder.toString();
        if (useEncrypt) {
            Uri eunri = Uri.parse(uri);
            String query = eunri.getQuery();
            if (TextUtils.isEmpty(query)) {
                return uri;
            }
            // The whole combined query, including parameters already in the URL, is encrypted into
            // one "data" parameter.
            Uri.Builder builder2 = eunri.buildUpon().clearQuery();
            builder2.appendQueryParameter("data", FennemexCodecUtil.encrypt(3, query));
            return builder2.toString();
        }

        return uri;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            // Uses the charset named in the Content-Type header and falls back to the platform
            // default if it is unsupported.
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(response.data);
        }


        if (useEncrypt) {
            // Decryption comes before logging and parsing, so both see the plain JSON.
            jsonString = FennemexCodecUtil.decrypt(3, jsonString);
        }

        if (LogUtil.logEnabled()) {
            LogUtil.d("GsonRequest", getUrl() + ", response=" + jsonString);
        }

        try {
            // A JsonSyntaxException becomes a ParseError for the error listener. Other runtime
            // exceptions from Gson propagate.
            return Response.success(createGson().fromJson(jsonString, mType),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }

    }


}
