/*
 * An OkHttp interceptor that looks up the full request URL string in a map of handlers. On an
 * exact match it returns that handler's canned response; otherwise the request proceeds down the
 * chain. The shared instance is created lazily through Singleton, and its constructor registers
 * the asset-backed mocks.
 */
package com.evledex.nets.mock;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MockDataInterceptor implements Interceptor {

    /**
     * Keyed by each handler's getUrl(), so registering a second handler for the same URL replaces
     * the first one.
     */
    public final Map<String, MockHandler> handlers = new HashMap<>();

    public static final Singleton<MockDataInterceptor> singleton = new Singleton<MockDataInterceptor>() {
        @Override
        public MockDataInterceptor createInstance() {
            return new MockDataInterceptor();
        }
    };

    public static MockDataInterceptor getInstance() {
        return singleton.getInstance();
    }

    private MockDataInterceptor() {
        register(new AssetMock("https://mock.example/msg/getCenterData",
                "mock_getCenterData.json"));
        register(new AssetMock("https://mock.example/msg/getUserMsgs",
                "mock_getUserMsgs.json"));
        register(new AssetMock("https://mock.example/msg/markReadById",
                "mock_markReadById.json"));
        // The markReadByType endpoint reuses the markReadById asset file.
        register(new AssetMock("https://mock.example/msg/markReadByType",
                "mock_markReadById.json"));
        register(new AssetMock("", "mock_markReadById.json"));
    }

    public void register(MockHandler h) {
        handlers.put(h.getUrl(), h);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The match is on the whole URL string, so a query string or a trailing slash makes the
        // lookup miss. For example, ".../getUserMsgs?page=1" goes to the network.
        String url = request.url().toString();
        MockHandler mockHandler = handlers.get(url);
        if (mockHandler != null) {
            return mockHandler.respond(chain);
        }
        return chain.proceed(request);
    }

    public interface MockHandler {

        @NonNull
        String getUrl();

        Response respond(Interceptor.Chain chain);
    }
}
