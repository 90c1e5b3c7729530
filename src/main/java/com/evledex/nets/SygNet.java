package com.evledex.nets;

import androidx.annotation.Nullable;

import com.evledex.util.GsonUtil;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Process-wide holder of the one OkHttpClient shared by both API services.
 */
public class SygNet {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static SygNet instance;
    public OkHttpClient httpClient;
    public BoxApiService api;
    public AntiAddictionApi antiAddictionApi;

    private SygNet() {
        // The client must exist before initApi and initAntiAddictionApi hand it to Retrofit.
        initHttpClient();
        initApi();
        initAntiAddictionApi();
    }

    public static SygNet getInstance() {
        if (instance == null) {
            synchronized (SygNet.class) {
                if (instance == null) instance = new SygNet();
            }
        }
        return instance;
    }

    public static BoxApiService getApi() {
        return getInstance().api;
    }

    public static AntiAddictionApi getAntiAddictionApi() {
        return getInstance().antiAddictionApi;
    }

    public final void initApi() {
        api = new Retrofit.Builder()
                .baseUrl("https://boxapp.example/")
                .client(httpClient)
                .addConverterFactory(JsonConverterFactory.createWithGson(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callFactory(new CallFactoryProxy(httpClient) {
                    // requests marked "pay" are redirected to the pay host; others keep their url
                    @Nullable
                    @Override
                    public HttpUrl getNewUrl2(String baseUrlName, Request request) {
                        if ("pay".equals(baseUrlName)) {
                            HttpUrl httpURL = HttpUrl.parse("https://boxpay.example/");
                            if (httpURL != null) {
                                return request.url().newBuilder()
                                        .host(httpURL.host())
                                        .port(httpURL.port()).build();
                            }
                            // If parsing the pay base url yields null, the request keeps its own
                            // url.
                            return request.url();
                        }
                        return null;
                    }
                })
                .build()
                .create(BoxApiService.class);
    }

    public OkHttpClient initHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new EmojiRemoveInterceptor())
                    .addInterceptor(ValidCodeInterceptor.INSTANCE)
                    .addInterceptor(ParamsEncryptInterceptor.create())
                    // last, so the interceptors above still see the hosts as the code names them
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(serverUrl(chain.request().url().toString())).build()))
                    .connectionSpecs(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * With the system property gamebox.server set (e.g. http://127.0.0.1:8080), https://host/path?q
     * becomes {server}/host/path?q: every host goes to the replacement server on this machine.
     * Unset, the url is returned as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("gamebox.server");
        HttpUrl u = server == null ? null : HttpUrl.parse(url);
        if (u == null) return url;
        return server + "/" + u.host() + u.encodedPath() + (u.encodedQuery() == null ? "" : "?" + u.encodedQuery());
    }

    /**
     * A TCP "host:port" the code names (the chat's). With the setting, the replacement server's
     * host and the port next above its own, where its TCP side listens; unset, as it is.
     */
    public static String serverHost(String hostAndPort) {
        String url = "https://" + hostAndPort + "/", mapped = serverUrl(url);
        if (mapped.equals(url)) return hostAndPort;
        HttpUrl u = HttpUrl.parse(mapped);
        return u.host() + ":" + (u.port() + 1);
    }

    public final void initAntiAddictionApi() {
        // This service has no call factory proxy, so its requests are never sent to the pay host.
        antiAddictionApi = new Retrofit.Builder()
                .baseUrl(AntiAddictionApi.baseUrl)
                .client(httpClient)
                .addConverterFactory(JsonConverterFactory.createWithGson(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AntiAddictionApi.class);
    }
}
