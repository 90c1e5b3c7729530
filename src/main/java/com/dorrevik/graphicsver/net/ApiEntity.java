/*
 * Holds a request URL with its parameter map and renders them two ways: as a single form field
 * carrying a URL-encoded query string, or as the URL with the parameters appended as a query.
 */
package com.dorrevik.graphicsver.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ApiEntity {

    public final String url;
    public final Map<String, String> params;

    public ApiEntity(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }


    /**
     * Returns null when there are no parameters. Otherwise it returns an immutable one-entry map
     * whose "data" value has each key and value URL-encoded in UTF-8 and joined as key=value&, so
     * {a:"1", b:null} gives "a=1&b=&" with the trailing ampersand kept.
     */
    public Map<String, String> buildFormBody() {
        Map<String, String> data = null;
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                    String val = entry.getValue();
                    if (TextUtils.isEmpty(val)) {
                        val = "";
                    }
                    builder.append(URLEncoder.encode(val, "UTF-8"))
                            .append('&');
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Encoding not supported: UTF-8", e);
            }
            Log.d("ApiEntity", url + ", params:" + builder.toString());
            data = java.util.Collections.singletonMap("data", builder.toString());
        }
        return data;
    }

    /**
     * Parameters are added in the map's iteration order, and Uri.Builder percent-encodes keys and
     * values itself.
     */
    public String toUrl() {
        Uri.Builder ub = Uri.parse(url).buildUpon();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                ub.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return ub.toString();
    }
}
