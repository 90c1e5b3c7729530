/*
 * Wraps a CsServerPushEvent listener and forwards each push event to it unchanged, except that new
 * messages are first written to the local database through CsDbHelper. CsMessageDispatcher creates
 * it and calls it only from runnables posted to the main thread.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;
import io.fennemex.oversea.customer.db.CsDbHelper;

import java.util.List;

public class CsDataProcessWrapper implements CsServerPushEvent {
    private CsServerPushEvent serverPushEvent;

    public CsDataProcessWrapper(CsServerPushEvent serverPushEvent) {
        this.serverPushEvent = serverPushEvent;
    }

    @Override
    public void closeTalkRemind(int talkId) {
        serverPushEvent.closeTalkRemind(talkId);
    }

    @Override
    public void newTalk(TalkTO talkTO) {
        serverPushEvent.newTalk(talkTO);
    }

    /**
     * Saves the messages through CsDbHelper before notifying the listener, so the save call has
     * returned by the time the listener sees them.
     */
    @Override
    public void onNewMsg(List<TalkMsgTO> msgs) {
        //在这里只做存数据库的事情
        CsDbHelper.saveMsgs(msgs);

        serverPushEvent.onNewMsg(msgs);
    }

    @Override
    public void onTalkClosed(int talkId) {
        serverPushEvent.onTalkClosed(talkId);
    }

    @Override
    public void queueWaitNumber(int waitNumber) {
        serverPushEvent.queueWaitNumber(waitNumber);
    }

    @Override
    public void rollbackMsg(int talkId, long msgId) {
        serverPushEvent.rollbackMsg(talkId, msgId);
    }

    @Override
    public void waiterInput(int talkId) {
        serverPushEvent.waiterInput(talkId);
    }
}
