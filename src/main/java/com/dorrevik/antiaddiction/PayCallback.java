/*
 * Adds the payment codes 301 and 302 to the shared error codes, reported through onError.
 */
package com.dorrevik.antiaddiction;

public interface PayCallback extends ErrorCallback {
    /**
     * 触发限制
     */
    int CODE_PAY_LIMIT = 301;
    /**
     * 等待处理
     */
    int CODE_PAY_PENDING = 302;
}
