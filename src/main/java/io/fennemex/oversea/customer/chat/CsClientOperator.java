/*
 * Singleton that owns the `ChatClient` and the `CsMessageDispatcher` and joins the socket to the
 * customer-service UI. As connection listener, it sends a "player.connect" handshake once the
 * socket connects and tells `CsMainView` about failures. As server-push receiver, it forwards each
 * event to every registered listener. `init` must run before any send, and `clearInstance` tears
 * everything down so that the next `get` builds a new operator.
 */
package io.fennemex.oversea.customer.chat;

import com.evledex.nets.SygNet;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.Resource;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.CsMainView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CsClientOperator implements ConnectionStatusListener, CsServerPushEvent {

    private ChatClient client;
    /**
     * Listeners are called in registration order; adding the same one twice makes it receive each
     * event twice.
     */
    private List<CsServerPushEvent> serverPushEvents = new ArrayList<>();

    private CsMessageDispatcher messageDispatcher;

    private static CsClientOperator instance;

    private CsClientOperator() {
    }

    /**
     * Destroys the client, settles the dispatcher's pending callbacks, then drops both the
     * dispatcher and the singleton.
     */
    public static void clearInstance() {
        if (instance == null) {
            return;
        }

        instance.onDestroy();

        if (instance.messageDispatcher != null) {
            instance.messageDispatcher.dealTimeoutCallback();
            instance.messageDispatcher = null;
        }
        instance = null;
    }

    /**
     * Success copies any non-empty talk-message list into the waiter info, then reports success
     * and settles pending callbacks on the UI thread. A timeout only reports failure, while a
     * failure also settles the pending callbacks.
     */
    private synchronized void connect() {
        CsPacket packet = CsMsgHelper.createPacket("player", "player.connect", null);
        sendMessage(packet, new SocketCallback<CsPacket>() {
            @Override
            public void onTimeout() {
                CsMainView.connectFailed();
            }

            @Override
            public void onFailure(CsPacket response) {
                CsMainView.connectFailed();
                if (messageDispatcher != null) {
                    messageDispatcher.dealTimeoutCallback();
                }
            }

            @Override
            public void onSuccess(final CsPacket response) {
                if (response.getBody().containsKey(CsConstants.talkMsgs)) {
                    List talkMsgs = (List) response.getBody()
                            .get(CsConstants.talkMsgs);
                    if (talkMsgs != null && talkMsgs.size() > 0) {
                        CsMsgHelper.setWaiterInfo(talkMsgs);
                    }
                }
                CsUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CsMainView.connectSuccess(response);
                        if (messageDispatcher != null) {
                            messageDispatcher.dealTimeoutCallback();
                        }
                    }
                });
            }
        });
    }

    public static CsClientOperator get() {
        if (instance == null) {
            synchronized (CsClientOperator.class) {
                if (instance == null) {
                    instance = new CsClientOperator();
                }
            }
        }

        return instance;
    }

    public static ChatClient getClient() {
        return get().client;
    }

    public static String getTimeout() {
        return Resource.string.dgcs_request_timeout();
    }

    private void sendMessage(CsPacket packet, SocketCallback<CsPacket> callback) {
        messageDispatcher.sendMessage(packet, callback);
    }

    public void addServerPushEvent(CsServerPushEvent event) {
        serverPushEvents.add(event);
    }

    public void cancelQueue() {
        DataHelper.cancelQueue();
        onDestroy();
    }

    /**
     * A talk id of 0 means there is no talk, so nothing is closed.
     */
    public void closeTalk(int talkId) {
        if (talkId == 0) {
            return;
        }
        DataHelper.closeTalk(talkId);
    }

    @Override
    public void closeTalkRemind(int talkId) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.closeTalkRemind(talkId);
        }
    }

    /**
     * Only notifies listeners that the current talk closed; the connection stays up.
     */
    public void destroyOnNotReceive() {
        onTalkClosed(CsSdkHelper.getTalkId());
    }

    public CsMessageDispatcher getMessageDispatcher() {
        return messageDispatcher;
    }

    /**
     * Each call creates a new client, and `client.init` starts connecting at once; the dispatcher
     * is created only once and kept across calls.
     */
    public void init() {
        client = new ChatClient();
        // A one-entry list whose "host:port" text `ChatClient` splits on ':'.
        List<String> servers = Collections.singletonList(SygNet.serverHost("chat-server.example:7703"));
        client.init(new CsChatHelper(), servers, this);
        if (messageDispatcher == null) {
            messageDispatcher = new CsMessageDispatcher(this);
        }
    }

    /**
     * Both the response and any error are ignored.
     */
    public void markRead(long msgKey) {
        DataHelper.markRead(msgKey, new Response.Listener<BaseTO>() {
            @Override
            public void onResponse(BaseTO response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    public void newTalk(TalkTO talkTO) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.newTalk(talkTO);
        }
    }

    @Override
    public void onConnectFailed() {
        CsMainView.connectFailed();
    }

    /**
     * Called from the connection task's thread once a channel is open.
     */
    @Override
    public void onConnected() {
        connect();
    }

    @Override
    public void onConnecting() {
    }

    /**
     * Clears the stored talk id and closes the client for good; `init` is needed to connect again.
     */
    public void onDestroy() {
        CsSdkHelper.clearTalkId();
        if (client != null) {
            client.destroy();
            client = null;
        }
    }

    @Override
    public void onNewMsg(List<TalkMsgTO> talkMsgs) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.onNewMsg(talkMsgs);
        }
    }

    @Override
    public void onTalkClosed(int talkId) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.onTalkClosed(talkId);
        }
    }

    @Override
    public void queueWaitNumber(int waitNumber) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.queueWaitNumber(waitNumber);
        }
    }

    public void removeServerPushEvent(CsServerPushEvent event) {
        serverPushEvents.remove(event);
    }

    @Override
    public void rollbackMsg(int msgId, long rollbackId) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.rollbackMsg(msgId, rollbackId);
        }
    }

    /**
     * Sent without a callback, so no response or timeout is reported.
     */
    public void sendHeartbeat() {
        CsPacket packet = CsMsgHelper.createPacket("player", "player.heartbeat", null);
        sendMessage(packet, null);
    }

    /**
     * A timeout is reported as code 408 with the localized timeout text, and a failure passes the
     * server's status code and message. Only success is moved to the UI thread, and it is reported
     * with 0L.
     */
    public void sendMsg(final TalkMsgTO talkMsgTO, CsPacket packet,
                        final CsMsgCallback.ChatMsgCallback callback) {
        final String msgKey = talkMsgTO.getMsgKey();
        sendMessage(packet, new SocketCallback<CsPacket>() {
            @Override
            public void onTimeout() {
                callback.onFailed(msgKey, 408, CsClientOperator.getTimeout());
            }

            @Override
            public void onFailure(CsPacket response) {
                callback.onFailed(msgKey, response.getStatus().getCode(),
                        response.getStatus().getLocalMsg());
            }

            @Override
            public void onSuccess(CsPacket response) {
                CsUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(msgKey, 0L);
                    }
                });
            }
        });
    }

    @Override
    public void waiterInput(int talkId) {
        for (CsServerPushEvent event : serverPushEvents) {
            event.waiterInput(talkId);
        }
    }
}
