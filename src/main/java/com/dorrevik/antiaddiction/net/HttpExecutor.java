package com.dorrevik.antiaddiction.net;

import java.util.Map;

/**
 * HTTP 请求执行器接口
 * <p>
 * 定义 HTTP 请求的发送规范。
 *
 */
public interface HttpExecutor {

    /** GET 请求 */
    int METHOD_GET = 0;

    /** POST 请求 */
    int METHOD_POST = 1;

    /**
     * 发送 HTTP 请求
     *
     * @param method HTTP 方法（METHOD_GET / METHOD_POST）
     * @param url 请求地址
     * @param headers 请求头（可为 null）
     * @param params 请求参数（可为 null）
     * @param callback 回调
     */
    void request(int method, String url, Map<String, String> headers,
                 Map<String, String> params, HttpCallback callback);
}
