/*
 * Netty codec hooks for one packet type. decode turns bytes from a ByteBuf into packets added to
 * out, and encode writes one packet to a ByteBuf. The heartbeat pair recognizes and sends
 * keep-alive packets.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.data.BaseChatPacket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;

/**
 * 分帧与编解码，及心跳
 */
public interface IChatPacketHelper<T extends BaseChatPacket> {
    void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out);

    void encode(ChannelHandlerContext ctx, T msg, ByteBuf out);

    boolean isHeartbeatPacket(T packet);

    void sendHeartbeatPacket();
}
