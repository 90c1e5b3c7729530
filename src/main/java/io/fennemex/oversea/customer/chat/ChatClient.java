/*
 * Keeps one TCP chat connection alive through a Netty client: `init` stores the helper, server
 * list and listener, then `startConnectTask` hands a `ConnectionTask` to the shared single-thread
 * init pool. That task loops until closed or connected, each round rebuilding the `Bootstrap` via
 * `realConnect` and trying every "host:port" entry up to three times in `connectServer`. Status
 * changes go through `onConnectStatusCallback`, which reports only real changes to the listener.
 * The flags `isClosed` and `isConnecting` are shared between the caller's thread and the task's
 * thread. `closeAll` tears down the channel, the bootstrap and the thread pools and blocks further
 * connects until `init` runs again.
 */
package io.fennemex.oversea.customer.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.Util;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.List;
import java.util.Locale;

public class ChatClient {

    private static final String TAG = "ChatClient";

    private static final int MSG_DELAY_CONNECT = 5001;

    private Bootstrap bootstrap;
    private Channel channel;
    private boolean isConnecting;
    private boolean isClosed;
    private IChatHelper chatHelper;
    /* 0: connecting, 1: connected, 2: failed */
    private int connectStatus;
    private ConnectionStatusListener connectionStatusListener;
    private List<String> servers;
    private boolean isConnectServer;

    private Handler handler;

    /**
     * A new connection task may start only while the client is open and no `ConnectionTask` is
     * currently inside `run`.
     */
    private boolean canConnect() {
        return !isClosed && !isConnecting;
    }

    private void closeBootStrap() {
        try {
            if (bootstrap != null) {
                bootstrap.group().shutdownGracefully();
            }
        } finally {
            bootstrap = null;
        }
    }

    /**
     * Removes the named pipeline handlers if present, then closes the channel and shuts down its
     * event loop, ignoring errors from either; `channel` ends up null whatever happens.
     */
    private void closeChannel() {
        try {
            if (channel != null) {
                try {
                    removeHandler("HeartbeatHandler");
                    removeHandler("ReadHandler");
                    removeHandler("IdleStateHandler");
                } finally {
                    try {
                        channel.close();
                    } catch (Exception e) {
                    }
                    try {
                        channel.eventLoop().shutdownGracefully();
                    } catch (Exception e) {

                    }
                    channel = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 as soon as any attempt leaves `channel` set, otherwise 2. Example: two unreachable
     * servers give six attempts, each waiting up to the 10 s connect timeout plus 0.5 s, then 30
     * s.
     */
    private int connectServer() {
        /* 无Server或无网络无尝试连接 */
        if (servers == null || servers.size() == 0) {
            return 2;
        }
        // Each entry is split on ':' into host and port; empty entries are skipped.
        int size = servers.size();
        for (int i = 0; !isClosed && i < size; i++) {
            String server = servers.get(i);
            if (!TextUtils.isEmpty(server)) {
                String[] msg = server.split(":");
                for (int j = 1; j <= 3; j++) {
                    // Checked before every attempt, so closing the client or losing the network
                    // ends the search with 2.
                    if (isClosed || !Util.isNetworkAvailable(chatHelper.getActivity())) {
                        return 2;
                    }
                    if (connectStatus != 0) {
                        onConnectStatusCallback(0);
                    }
                    LogUtil.d(TAG, String.format(Locale.getDefault(),
                            "正在进行『%s』的第『%d』次连接，当前重连延时时长为『%dms』", server, j,
                            30000));
                    try {
                        realConnectServer(msg[0], Integer.parseInt(msg[1]));
                        if (channel != null) {
                            return 1;
                        }
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        closeAll();
                        break;
                    }
                }
            }
        }

        return 2;
    }

    /**
     * Four NIO threads, TCP keep-alive and no-delay, and a 10 s connect timeout;
     * `InitializerHandler` builds each new channel's pipeline.
     */
    private void initBootstrap() {
        bootstrap = new Bootstrap()
                .group(new NioEventLoopGroup(4))
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new InitializerHandler(this));
    }

    /**
     * Repeated reports of the same status are dropped, so the listener sees each transition once;
     * it runs on whichever thread reports the status.
     */
    private void onConnectStatusCallback(int status) {
        if (connectStatus == status) {
            return;
        }

        connectStatus = status;

        switch (connectStatus) {
            case 0:
                if (connectionStatusListener != null) {
                    connectionStatusListener.onConnecting();
                }
                break;
            case 1:
                if (connectionStatusListener != null) {
                    connectionStatusListener.onConnected();
                }
                break;
            case 2:
                if (connectionStatusListener != null) {
                    connectionStatusListener.onConnectFailed();
                }
                break;
        }
    }

    /**
     * Each round discards the previous bootstrap and its event-loop group and builds a fresh one
     * before trying the servers.
     */
    private int realConnect() {
        if (isClosed) {
            return 2;
        }

        closeBootStrap();
        initBootstrap();
        return connectServer();
    }

    /**
     * `sync` blocks until the connect succeeds or fails; on failure it pauses 500 ms and leaves
     * `channel` null, which `connectServer` treats as a failed attempt.
     */
    private void realConnectServer(String ip, int port) {
        try {
            channel = bootstrap.connect(ip, port).sync().channel();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            LogUtil.d(TAG, String.format("连接Server(ip[%s], port[%s])失败", ip, port));
            channel = null;
        }
    }

    private void removeHandler(String name) {
        try {
            if (channel.pipeline().get(name) != null) {
                channel.pipeline().remove(name);
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "failed to remove handler " + name);
        }
    }

    /**
     * Idempotent: a second call returns at once. It also destroys the shared thread pools, which
     * interrupts a running `ConnectionTask`.
     */
    public void closeAll() {
        if (isClosed) {
            return;
        }
        isClosed = true;
        isConnecting = false;
        isConnectServer = false;
        try {
            closeChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            closeBootStrap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ChatThreadManager.get().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the connection as failed, then schedules one reconnect on the main looper after 30
     * s; calls made while one is already pending do not add another.
     */
    public void delayConnectTask() {
        setConnectServer(false);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    if (msg.what == MSG_DELAY_CONNECT) {
                        startConnectTask();
                        // The handler is dropped after firing, so the next delay creates a new
                        // one.
                        handler = null;
                    }
                }
            };
        }
        if (handler.hasMessages(MSG_DELAY_CONNECT)) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_DELAY_CONNECT, 30 * 1000L);
    }

    public void destroy() {
        closeAll();
        chatHelper = null;
    }

    public Channel getChannel() {
        return channel;
    }

    public IChatHelper getChatHelper() {
        return chatHelper;
    }

    /**
     * `closeAll` runs before `isClosed` is cleared; if the order were reversed, `closeAll` would
     * skip its teardown and leave the client closed.
     */
    public void init(IChatHelper chatHelper, List<String> servers, ConnectionStatusListener listener) {
        this.chatHelper = chatHelper;
        this.servers = servers;
        this.connectionStatusListener = listener;

        closeAll();
        ChatThreadManager.get().init();
        isClosed = false;

        startConnectTask();

    }

    public boolean isConnectServer() {
        return isConnectServer;
    }

    /**
     * Reports status 2 whatever value is passed.
     */
    public void setConnectServer(boolean connectServer) {
        this.isConnectServer = connectServer;
        onConnectStatusCallback(2);
    }

    /**
     * Cancels any pending delayed reconnect, then checks `canConnect` again inside the lock so
     * that concurrent callers do not both submit a task.
     */
    public void startConnectTask() {
        if (handler != null && handler.hasMessages(MSG_DELAY_CONNECT)) {
            handler.removeMessages(MSG_DELAY_CONNECT);
        }
        if (!canConnect()) {
            return;
        }
        synchronized (this) {
            if (canConnect()) {
                closeChannel();
                closeBootStrap();
                ChatThreadManager.get().executeInitTask(new ConnectionTask());
            }
        }
    }

    public class ConnectionTask implements Runnable {
        private ConnectionTask() {
        }

        @Override
        public void run() {
            try {
                // Set on the pool thread, and cleared in `finally` so `startConnectTask` works
                // again after this task ends.
                isConnecting = true;

                /* 子线程，清除心跳线程池 */
                ChatThreadManager.get().destroyHeartbeatThreadPool();

                while (!isClosed) {
                    // Without network it reports failure and checks again every 2 s, without
                    // touching the servers.
                    if (!Util.isNetworkAvailable(chatHelper.getActivity())) {
                        /* 无网络连接重连 */
                        onConnectStatusCallback(2);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    onConnectStatusCallback(0);
                    int connectResult = realConnect();
                    if (connectResult == 1) {
                        isConnectServer = true;
                        onConnectStatusCallback(connectResult);
                        break;
                    } else if (connectResult == 2) {
                        onConnectStatusCallback(connectResult);
                        try {
                            Thread.sleep(30 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isConnecting = false;
            }
        }
    }
}
