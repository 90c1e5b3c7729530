/*
 * Reacts to idle events in a chat channel's pipeline. When nothing has been read within the reader
 * timeout, it asks the ChatClient to start its connect task. When nothing has been written within
 * the writer timeout, it hands a HeartbeatTask to ChatThreadManager; the task sends a heartbeat
 * packet through the client's chat helper if the channel is still active. Each handler keeps one
 * task, built from the context of its first writer-idle event.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.util.LogUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class HeartbeatHandler extends ChannelInboundHandlerAdapter {
    private HeartbeatTask heartbeatTask;
    private ChatClient chatClient;

    public HeartbeatHandler(ChatClient chatClient) {
        this.chatClient = chatClient;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Passing the event on first lets later handlers in the pipeline see every user event,
        // idle or not.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent stateEvent = (IdleStateEvent) evt;
            IdleState state = stateEvent.state();
            switch (state) {
                case READER_IDLE: {
                    if (chatClient != null) {
                        chatClient.startConnectTask();
                    }
                } break;
                case WRITER_IDLE: {
                    LogUtil.d("heartbeat", "writer_idle");
                    if (heartbeatTask == null) {
                        // Created once and reused for every later writer-idle event, so it keeps
                        // the context from the first one.
                        heartbeatTask = new HeartbeatTask(ctx, chatClient);
                    }
                    ChatThreadManager.get().executeHeartbeatTask(heartbeatTask);
                } break;
                default:
                    break;
            }
        }
    }

    public static class HeartbeatTask implements Runnable {

        private ChannelHandlerContext ctx;
        private ChatClient client;

        public HeartbeatTask(ChannelHandlerContext ctx, ChatClient client) {
            this.ctx = ctx;
            this.client = client;
        }

        @Override
        public void run() {
            // Each check guards one step of the chain: a closed channel, a missing client or a
            // missing helper makes the run do nothing.
            if (ctx != null && ctx.channel().isActive() && client != null) {
                IChatPacketHelper chatHelper = client.getChatHelper();
                if (chatHelper != null) {
                    chatHelper.sendHeartbeatPacket();
                }
            }
        }
    }
}
