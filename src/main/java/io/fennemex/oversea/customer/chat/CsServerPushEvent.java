/*
 * Handlers for events the server pushes unasked. Each names the talk id or data it concerns, such
 * as a new talk, new messages, a closed talk or the queue wait number.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;

import java.util.List;

/**
 * 服务器主动推送的事件
 */
public interface CsServerPushEvent {
    void closeTalkRemind(int talkId);

    void newTalk(TalkTO talkTO);

    void onNewMsg(List<TalkMsgTO> talkMsgs);

    void onTalkClosed(int talkId);

    void queueWaitNumber(int waitNumber);

    void rollbackMsg(int talkId, long msgId);

    void waiterInput(int talkId);
}
