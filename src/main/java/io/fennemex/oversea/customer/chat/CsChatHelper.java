/*
 * Adapts the chat client to CS packets. Framing and heartbeats go to a `CsChatPacketHelper`, while
 * sending and dispatching go to the dispatcher of the `CsClientOperator` singleton. `ChatClient`
 * uses `getActivity` for its network-availability checks.
 */
package io.fennemex.oversea.customer.chat;

import android.app.Activity;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;

public class CsChatHelper implements IChatHelper<CsPacket> {

    private CsChatPacketHelper chatPacketHelper;

    public CsChatHelper() {
        chatPacketHelper = new CsChatPacketHelper();
    }

    @Override
    public void decode(ChannelHandlerContext channelHandlerContext, ByteBuf in,
                       List<Object> out) {
        chatPacketHelper.decode(channelHandlerContext, in, out);
    }

    @Override
    public Activity getActivity() {
        return CsSdkHelper.getGameActivity();
    }

    @Override
    public void sendHeartbeatPacket() {
        chatPacketHelper.sendHeartbeatPacket();
    }

    /**
     * Relies on the operator's dispatcher, which exists only after `CsClientOperator.init` and is
     * dropped again by `clearInstance`.
     */
    @Override
    public void dispatchMessage(CsPacket message) {
        CsClientOperator.get().getMessageDispatcher().dispatchMessage(message);
    }

    @Override
    public void encode(ChannelHandlerContext ctx, CsPacket msg, ByteBuf out) {
        chatPacketHelper.encode(ctx, msg, out);
    }

    @Override
    public boolean isHeartbeatPacket(CsPacket packet) {
        return chatPacketHelper.isHeartbeatPacket(packet);
    }

    /**
     * Relies on the same operator dispatcher as `dispatchMessage`.
     */
    @Override
    public void sendMessage(CsPacket csPacket, SocketCallback<CsPacket> callback) {
        CsClientOperator.get().getMessageDispatcher().sendMessage(csPacket, callback);
    }
}
