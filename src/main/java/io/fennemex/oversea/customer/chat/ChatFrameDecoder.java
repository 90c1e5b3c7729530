/*
 * Inbound Netty decoder that defers all framing to the client's current chat helper. It reads the
 * helper on every call, so once the client drops its helper, this decoder consumes no bytes and
 * emits no messages.
 */
package io.fennemex.oversea.customer.chat;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class ChatFrameDecoder extends ByteToMessageDecoder {

    private ChatClient client;

    public ChatFrameDecoder(ChatClient client) {
        this.client = client;
    }

    @Override
    public void decode(ChannelHandlerContext channelHandlerContext,
                       ByteBuf in, List<Object> out) throws Exception {
        ChatClient client = this.client;
        if (client == null) {
            return;
        }

        IChatPacketHelper helper = client.getChatHelper();
        if (helper != null) {
            helper.decode(channelHandlerContext, in, out);
        }
    }
}
