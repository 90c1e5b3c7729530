/*
 * Abstract base for Volley requests whose JSON responses are read with Gson and whose form params
 * may be encrypted, depending on the URL's host. Hosts go into a static set through
 * addEncryptHost, and shouldUseEncrypt checks a URL's host against that set. Subclasses store the
 * result in useEncrypt. makeEncryptParams turns the plain params into one encrypted "data" entry.
 * isStreaming and getStreaming let a subclass hand its body over as a multipart entity instead of
 * bytes.
 */
package io.fennemex.oversea.customer.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.fennemex.oversea.customer.util.LogUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.mime.MultipartEntity;

public abstract class BaseGsonRequest<T> extends Request<T> {


    /**
     * Shared by every request instance. GsonRequest checks it once in its constructor, so hosts
     * added after a request is built do not change that request.
     */
    private static Set<String> encryptHosts = new HashSet<>();


    protected Map<String, String> mParams;
    /**
     * Set by subclasses; when true, parseNetworkResponse in each subclass decrypts the response
     * before parsing.
     */
    protected boolean useEncrypt;

    public BaseGsonRequest(int method, String url, Map<String, String> params, Response.ErrorListener listener) {
        super(method, url, listener);
        mParams = params;
    }

    public Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create();
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public Map<String, String> getParams() {
        return mParams;
    }

    /**
     * 为 true 时 HurlStack 把 {@link #getStreaming()} 的实体直接写进连接，不用 getBody()。
     */
    public boolean isStreaming() {
        return false;
    }

    public MultipartEntity getStreaming() throws IOException {
        return null;
    }


    /**
     * Returns null for null or empty params. Otherwise it builds a URL-encoded form string with a
     * trailing '&', in the map's iteration order. For example, {a:"1", b:null} gives "a=1&b=&".
     * That whole string is encrypted and returned as an immutable one-entry map under "data".
     */
    public Map<String, String> makeEncryptParams() {
        if (mParams == null || mParams.isEmpty()) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        String encoding = getParamsEncoding();
        try {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                stringBuilder.append(URLEncoder.encode(entry.getKey(), encoding));
                stringBuilder.append('=');
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                stringBuilder.append(URLEncoder.encode(value, encoding));
                stringBuilder.append('&');
            }
        } catch (UnsupportedEncodingException uee) {
            // An unknown encoding name surfaces as an unchecked exception, not an empty result.
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }

        // Logs the plaintext params before encryption, and only when logging is enabled.
        if (LogUtil.logEnabled()) {
            Log.d("GsonRequest", getUrl() + ", params:" + stringBuilder.toString());
        }
        return Collections.singletonMap("data", FennemexCodecUtil.encrypt(3, stringBuilder.toString()));
    }


    public static void addEncryptHost(Collection<String> hosts) {
        encryptHosts.addAll(hosts);
    }

    /**
     * A URL without a host yields a null host, which is not in the set, so the result is false.
     * Any parse exception also yields false.
     */
    public boolean shouldUseEncrypt(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            return encryptHosts.contains(host);
        } catch (Exception e) {
        }
        return false;
    }

}
