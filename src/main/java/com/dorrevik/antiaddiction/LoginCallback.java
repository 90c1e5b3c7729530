/*
 * Adds the login outcome codes 201 to 204 to the shared codes 198 to 200, all reported through
 * onError.
 */
package com.dorrevik.antiaddiction;

public interface LoginCallback extends ErrorCallback {
    /**
     * 初始化等待并发送登录
     */
    int CODE_LOGIN_PENDING = 201;
    /**
     * 防沉迷后台登录拒绝
     */
    int CODE_LOGIN_REJECTED = 202;
    /**
     * 已过有效期
     */
    int CODE_LOGIN_EXPIRED = 203;
    /**
     * 请求防沉迷后台超时
     */
    int CODE_LOGIN_TIMEOUT = 204;
}
