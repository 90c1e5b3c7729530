/*
 * Matches server packets with pending requests and routes server pushes. sendMessage stores the
 * caller's callback under the head's message key and writes the packet to the Netty channel.
 * dispatchMessage removes the callback with the same key and first reacts to status codes and
 * methods that affect the connection. It then either completes that callback or, when none is
 * pending, treats the packet as a push and hands it by method to CsDataProcessWrapper on the main
 * thread. dealTimeoutCallback drains every pending callback with onTimeout.
 */
package io.fennemex.oversea.customer.chat;

import android.os.Handler;
import android.os.Looper;

import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;
import io.fennemex.oversea.customer.util.LogUtil;
import io.netty.channel.ChannelOutboundInvoker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CsMessageDispatcher implements IMessageDispatcher<CsPacket> {
    private static final String TAG = "CsMessageDispatcher";

    /**
     * Written by the sending thread and read by the dispatching thread; the concurrent map also
     * lets dealTimeoutCallback remove entries while iterating its key set. A second send with the
     * same key replaces the first callback, which is then never called.
     */
    private Map<String, SocketCallback<CsPacket>> callbacks = new ConcurrentHashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    private CsDataProcessWrapper dataProcessWrapper;

    public CsMessageDispatcher(CsServerPushEvent serverPushEvent) {
        dataProcessWrapper = new CsDataProcessWrapper(serverPushEvent);
    }

    /**
     * Used when nothing can be written: if a talk is active it also starts a reconnect, and after
     * 1000 ms it fails the callback with a packet built here, carrying CODE_NULL_CHANNEL and the
     * timeout text. The callback was never put in the map, so no later response can reach it.
     */
    private void delayError(final SocketCallback<CsPacket> callback){
        if (CsMsgHelper.isTalking()) {
            CsClientOperator.getClient().startConnectTask(); //尝试重新连接
        }
        if (callback == null) {
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CsPacket packet = new CsPacket();
                CsStatus status = new CsStatus();
                status.setCode(CsConstants.CODE_NULL_CHANNEL);
                status.setLocalMsg(CsClientOperator.getTimeout());
                packet.setStatus(status);
                callback.onFailure(packet);
            }
        }, 1000);
    }

    /**
     * Removing instead of reading makes each callback complete at most once; a later packet with
     * the same key finds nothing and is handled as a push.
     */
    private SocketCallback<CsPacket> findCallback(String msgKey) {
        return callbacks.remove(msgKey);
    }

    private void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * 只处理超时，其它的交给外层业务自己处理吧
     */
    public void dealTimeoutCallback() {
        // Here onTimeout runs on the calling thread rather than being posted to the main thread.
        if(callbacks != null && callbacks.size() != 0) {
            for(String key : callbacks.keySet()) {
                SocketCallback callback = findCallback(key);
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    @Override
    public void dispatchMessage(final CsPacket msg) {
        CsHead head = msg.getHead();
        CsStatus status = msg.getStatus();
        final SocketCallback<CsPacket> callback = findCallback(head.getMsgKey());

        // With no status the code stays -1, which matches none of the branches below, so a pending
        // callback goes to onFailure.
        int code = -1;
        if(status != null) {
            code = status.getCode();
        }
        String action = head.getAction();
        String method = head.getMethod();

        // These connection checks run before callback handling and independently of it, so a 308
        // reply both destroys the client and then delivers onFailure to its callback.
        if (code == CsConstants.CODE_NOT_LOGIN) { //未登录
            CsClientOperator.get().onDestroy();
        } else if (code == CsConstants.CODE_NO_TALKING || code == CsConstants.CODE_TALK_CLOSED) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CsClientOperator.get().destroyOnNotReceive();
                }
            });
        } else if (code == CsConstants.CODE_SERVER_CLOSED){             //自动重试
            CsClientOperator.getClient().delayConnectTask(); //尝试重新连接
        } else if ("server".equals(action) && "server.channel.closed".equals(method)){
            CsClientOperator.getClient().delayConnectTask();
        }

        /*正常流程*/
        if (callback != null) {                             //响应
            if (code == CsConstants.CODE_TIMEOUT) { //超时回调
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimeout();
                    }
                });
            } else if (code == CsConstants.CODE_SEND_MSG_SUCCESS) { //返回成功回调
                // Unlike timeout and failure, success is delivered on the dispatching thread, not
                // posted.
                callback.onSuccess(msg);
            } else {                                   //响应失败回调
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(msg);
                    }
                });
            }
        } else if ("server.channel.kickOut".equals(method)) { //踢人了
            CsClientOperator.get().onDestroy();
        } else if ("server.newTalk".equals(method)) {        //推送转人工的消息
            final TalkTO talk = (TalkTO) msg.getBody().get(CsConstants.talk);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.newTalk(talk);
                }
            });
        } else if ("server.newTalkMsg".equals(method)) {    //推送新的聊天消息
            final List<TalkMsgTO> list = (List<TalkMsgTO>) msg.getBody().get(CsConstants.talkMsgs);
            // Waiter info is updated on the dispatching thread before the messages are saved and
            // forwarded on the main thread.
            CsMsgHelper.setWaiterInfo(list);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.onNewMsg(list);
                }
            });
        } else if ("server.closeTalkRemind".equals(method)) {   //服务器主动来的时候推送通知
            // Body values arrive as strings because CsPacket.fromProto copies the proto's string
            // body map, so numbers are parsed back here, e.g. "12" becomes 12.
            final int talkId = Integer.parseInt((String) msg.getBody().get(CsConstants.talkId));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.closeTalkRemind(talkId);
                }
            });
        } else if ("server.talkClosed".equals(method)) {          //服务器主动来的关闭会话
            final int talkId = Integer.parseInt((String) msg.getBody().get(CsConstants.talkId));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.onTalkClosed(talkId);
                }
            });
        } else if ("server.rollbackMsg".equals(method)) {         //撤回消息
            // For a rollback, talkId is optional and defaults to 0, while msgId must be present.
            final Object talkIdObj = msg.getBody().get(CsConstants.talkId);
            int talkId1 = 0;
            if (talkIdObj != null) {
                talkId1 = Integer.parseInt((String) talkIdObj);
            }
            final int talkId = talkId1;
            final long msgId = Long.parseLong((String) msg.getBody().get(CsConstants.msgId));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.rollbackMsg(talkId, msgId);
                }
            });
        } else if ("server.queueWaitNumber".equals(method)) {                           //更新排队等待人数
            final int waitNumber = Integer.parseInt((String) msg.getBody().get(CsConstants.number));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.queueWaitNumber(waitNumber);
                }
            });
        } else if("server.waiterInput".equals(method)){
            final int talkId = Integer.parseInt((String) msg.getBody().get(CsConstants.talkId));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dataProcessWrapper.waiterInput(talkId);
                }
            });
        }
    }

    /**
     * A null message or head is only logged and its callback is never called; a missing channel or
     * lost connection goes through delayError instead.
     */
    @Override
    public void sendMessage(CsPacket message, SocketCallback<CsPacket> callback) {
        if(message == null || message.getHead() == null) {
            LogUtil.d(TAG, "发送消息失败，消息为空\tmessage=" + message);
            return;
        }

        ChannelOutboundInvoker channel = CsClientOperator.getClient().getChannel();
        if (channel == null) {
            LogUtil.d(TAG, "发送消息失败，channel为空\tmessage=" + message);
            delayError(callback);
            return;
        }
        if(!CsClientOperator.getClient().isConnectServer()) {
            delayError(callback);
            return;
        }
        try {
            // The callback is registered before writing so that a fast response can already find
            // it; if writeAndFlush throws, the entry stays until a response with that key arrives
            // or dealTimeoutCallback drains it.
            if(callback != null) {
                callbacks.put(message.getHead().getMsgKey(), callback);
            }
            channel.writeAndFlush(message);
        } catch (Exception e) {
            System.out.println("发送消息失败，reason:" + e.getMessage() + "\tmessage=" + message);
        }
    }
}
