/*
 * Acts as the last inbound handler. It hands each decoded chat packet that is not a heartbeat to
 * the client's chat helper, and it schedules a delayed reconnect through the ChatClient when the
 * channel goes inactive or an exception reaches it.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.data.BaseChatPacket;
import io.fennemex.oversea.customer.util.LogUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class ReadHandler extends SimpleChannelInboundHandler<BaseChatPacket> {
    private static final String TAG = "ReadHandler";
    private ChatClient client;

    public ReadHandler(ChatClient client) {
        this.client = client;
    }

    private void resetConnect(ChannelHandlerContext ctx) {
        if (client != null) {
            // Shared by the inactive and exception paths, so both lead to the same delayed
            // reconnect.
            client.delayConnectTask();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogUtil.e(TAG, "channelInactive");
        resetConnect(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The exception is still passed on down the pipeline before the reconnect is scheduled.
        super.exceptionCaught(ctx, cause);
        LogUtil.e(TAG, "exceptionCaught: " + cause.getMessage());

        resetConnect(ctx);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, BaseChatPacket msg) throws Exception {
        // Returns quietly for a null message or client; SimpleChannelInboundHandler only calls
        // this method for BaseChatPacket messages.
        if (msg == null || client == null) {
            return;
        }
        IChatHelper chatHelper = client.getChatHelper();
        // Packets the helper marks as heartbeats are dropped here, so only other packets reach
        // dispatchMessage.
        if (chatHelper != null && !chatHelper.isHeartbeatPacket(msg)) {
            chatHelper.dispatchMessage(msg);
        }
    }
}
