package com.evledex.nets;

import app.marker.o0_2;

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
                .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
                .callFactory(new CallFactoryProxy(httpClient) {
                    // requests marked "pay" are redirected to the pay host; others keep their url
                    @o0_2
                    @Override
                    public HttpUrl getNewUrl2(String baseUrlName, Request request) {
                        if ("pay".equals(baseUrlName)) {
                            HttpUrl httpURL = HttpUrl.u("https://boxpay.example/");
                            if (httpURL != null) {
                                return request.a.s()
                                        .q(httpURL.d)
                                        .x(httpURL.e).h();
                            }
                            // If parsing the pay base url yields null, the request keeps its own
                            // url.
                            return request.a;
                        }
                        return null;
                    }
                })
                .f()
                .create(BoxApiService.class);
    }

    public OkHttpClient initHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .a(new EmojiRemoveInterceptor())
                    .a(ValidCodeInterceptor.INSTANCE)
                    .a(ParamsEncryptInterceptor.create())
                    .connectionSpecs(Arrays.asList(ConnectionSpec.i, ConnectionSpec.j));
            httpClient = new OkHttpClient(builder);
        }
        return httpClient;
    }

    public final void initAntiAddictionApi() {
        // This service has no call factory proxy, so its requests are never sent to the pay host.
        antiAddictionApi = new Retrofit.Builder()
                .baseUrl(AntiAddictionApi.baseUrl)
                .client(httpClient)
                .addConverterFactory(JsonConverterFactory.createWithGson(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
                .f()
                .create(AntiAddictionApi.class);
    }
}
