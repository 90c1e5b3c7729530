package com.dorrevik.antiaddiction.net;

/**
 * HTTP 异步请求回调接口。
 *
 * <p>使用 DefaultHttpExecutor 时，所有方法均在<strong>主线程</strong>被调用。
 *
 * <ul>
 *   <li>{@link #onSuccess(String)} — 响应体不为空时触发。
 *       调用方需自行解析响应体中的业务状态码。
 *   </li>
 *   <li>{@link #onFailure(int, String)} — 请求失败或响应体为空时触发。
 *       传入错误码和错误描述字符串。</li>
 * </ul>
 *
 */
public interface HttpCallback {
    /**
     * 请求成功回调（响应体不为空）。
     *
     * @param jasonObject 服务端返回的 JSON 字符串，由调用方自行解析
     */
    void onSuccess(String jasonObject);

    /**
     * 请求失败回调。
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述信息
     */
    void onFailure(int errorCode, String errorMessage);
}
