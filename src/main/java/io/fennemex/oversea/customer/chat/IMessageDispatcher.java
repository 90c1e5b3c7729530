/*
 * Routes an incoming message, and sends one whose reply goes to a SocketCallback.
 */
package io.fennemex.oversea.customer.chat;

public interface IMessageDispatcher<T> {
    void dispatchMessage(T message);

    void sendMessage(T message, SocketCallback<T> callback);
}
