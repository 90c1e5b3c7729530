package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.data.BaseChatPacket;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * With no client or helper, or if the helper throws, nothing is written for this packet. The
 * exception is printed and rethrown, so the write fails.
 */
public class ChatFrameEncoder extends MessageToByteEncoder<BaseChatPacket> {

    private ChatClient client;

    public ChatFrameEncoder(ChatClient client) {
        this.client = client;
    }

    @Override
    public void encode(ChannelHandlerContext ctx, BaseChatPacket msg, ByteBuf out)
            throws Exception {
        ChatClient client = this.client;
        if (client == null) {
            return;
        }

        IChatPacketHelper helper = client.getChatHelper();
        if (helper == null) {
            return;
        }

        try {
            helper.encode(ctx, msg, out);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
