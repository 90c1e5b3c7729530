/*
 * Adds incoming-packet routing, sending with a reply callback and the Activity they run against to
 * the framing of IChatPacketHelper. It declares the same two methods as IMessageDispatcher without
 * extending it.
 */
package io.fennemex.oversea.customer.chat;

import android.app.Activity;

import io.fennemex.oversea.customer.data.BaseChatPacket;

/**
 * ChatClient 用的全部业务：编解码之外，收到的包怎么分发、怎么发包
 */
public interface IChatHelper<T extends BaseChatPacket> extends IChatPacketHelper<T> {
    Activity getActivity();

    void dispatchMessage(T message);

    void sendMessage(T message, SocketCallback<T> callback);
}
