/*
 * Adapts ResponseCallback to typed results: onSuccess parses the body into R with Gson using type,
 * and any exception, whether from parsing or from the subclass's onParsed, is reported as
 * onFailure(402, "parse error").
 */
package com.dorrevik.graphicsver.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class GsonHttpCallback<R> implements ResponseCallback {

    public Type type;

    public GsonHttpCallback(Type type) {
        this.type = type;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            R r = new Gson().fromJson(response, type);
            onParsed(r);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(402, "parse error");
        }
    }

    public abstract void onParsed(R r);
}
