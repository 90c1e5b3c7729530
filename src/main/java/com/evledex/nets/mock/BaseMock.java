/*
 * Builds a canned HTTP 200 JSON response for a mock handler. Subclasses either return typed data,
 * which buildBody serializes with GsonUtil.toJson2, or override buildBody to supply the text
 * directly.
 */
package com.evledex.nets.mock;

import com.evledex.util.GsonUtil;

import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

abstract class BaseMock<T> implements MockDataInterceptor.MockHandler {

    @Override
    public final Response respond(Interceptor.Chain chain) {
        String content = buildBody(chain);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        // The chain's request is attached to the response but never passed to proceed, so no
        // network call is made for a mocked URL.
        return new Response.Builder()
                .code(HttpURLConnection.HTTP_OK)
                .header("Content-Type", "application/json")
                .body(ResponseBody.create(mediaType, content))
                .message("")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .build();
    }

    public abstract T buildData(Interceptor.Chain chain);

    public String buildBody(Interceptor.Chain chain) {
        return GsonUtil.toJson2(buildData(chain));
    }
}
