package com.dorrevik.antiaddiction;

/**
 * Shared codes 198 to 200. Sub-interfaces add their own ranges.
 */
public interface ErrorCallback {
    /**
     * 参数错误
     */
    int CODE_PARAM_INVALID = 198;
    /**
     * 未进行初始化或已登出
     */
    int CODE_NOT_INITIALIZED = 199;
    /**
     * 数据异常
     */
    int CODE_DATA_ERROR = 200;

    /**
     * 错误回调
     *
     * @param code 错误码
     * @param msg  错误消息
     */
    void onError(int code, String msg);
}
