/*
 * Result of one request: no reply in time, a reply with a failing status, or a successful reply.
 */
package io.fennemex.oversea.customer.chat;

/**
 * 一次请求的应答：按应答头的 msgKey 找到，状态码决定走哪个方法
 */
public interface SocketCallback<T> {
    void onTimeout();

    void onFailure(T response);

    void onSuccess(T response);
}
