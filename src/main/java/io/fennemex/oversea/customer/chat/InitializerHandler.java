/*
 * Builds each new channel's pipeline in this order: frame encoder, frame decoder, idle detection,
 * heartbeat handling, then packet reading, with every handler sharing the same ChatClient.
 */
package io.fennemex.oversea.customer.chat;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

/**
 * 往 Channel 的 pipeline 中加上对应的处理器
 */
public class InitializerHandler extends ChannelInitializer<Channel> {
    private ChatClient client;

    public InitializerHandler(ChatClient client) {
        this.client = client;
    }

    @Override
    public void initChannel(Channel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();

        // 解编码 二进制分包处理
        pipeline.addLast(ChatFrameEncoder.class.getName(), new ChatFrameEncoder(client));
        pipeline.addLast(ChatFrameDecoder.class.getName(), new ChatFrameDecoder(client));
        // 链接保持心跳
        pipeline.addLast(new IdleStateHandler(60, 30, 0, TimeUnit.SECONDS));
        pipeline.addLast(HeartbeatHandler.class.getName(), new HeartbeatHandler(client));
        // 数据读取接收
        pipeline.addLast(ReadHandler.class.getName(), new ReadHandler(client));
    }
}
