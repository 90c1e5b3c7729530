package com.dorrevik.antiaddiction.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 基于 Gson 的回调实现。
 * <p>
 * 继承此类并实现 {@link #onParsed(Object)}，在请求成功后自动将 JSON 响应体反序列化为目标 POJO。
 * 失败时自动打印堆栈并回调 {@link #onFailure(int, String)}。
 *
 * @param <R> 目标 POJO 类型
 */
public abstract class GsonHttpCallback<R> implements HttpCallback {

    public Type type;

    public GsonHttpCallback(Type type) {
        this.type = type;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            Gson gson = new Gson();
            // An exception from onParsed is also caught here and reported as 402 "parse error", as
            // if parsing had failed.
            R result = gson.fromJson(response, type);
            onParsed(result);
        } catch (Exception e) {
            e.printStackTrace();
            // Both JSON errors and exceptions from onParsed end up as onFailure(402), so onFailure
            // can run after onParsed has already started.
            onFailure(402, "parse error");
        }
    }

    /**
     * Gson 反序列化成功后的业务回调。
     *
     * @param result 反序列化后的 POJO
     */
    public abstract void onParsed(R result);
}
