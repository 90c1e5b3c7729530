/*
 * Holds the reply to entering the chat screen: the current talking id, queue state and wait
 * number, the waiter's avatar and nickname, plus a list of talk messages and a list of rolled-back
 * message ids. The lists stay null until set, and the setters store them as passed without
 * copying.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

public class EnterUIResultTO {

    private int talkingId;
    private int waitNumber;
    private String waiterAvatar;
    private String waiterNickName;
    private boolean queueUp;
    /**
     * The ids are boxed Longs, so any entry in the list can be null.
     */
    private List<Long> rollbackMsgIds;
    private List<TalkMsgTO> talkMsgs;

    public List<Long> getRollbackMsgIds() {
        return rollbackMsgIds;
    }

    public List<TalkMsgTO> getTalkMsgs() {
        return talkMsgs;
    }

    public int getTalkingId() {
        return talkingId;
    }

    public int getWaitNumber() {
        return waitNumber;
    }

    public String getWaiterAvatar() {
        return waiterAvatar;
    }

    public String getWaiterNickName() {
        return waiterNickName;
    }

    public boolean isQueueUp() {
        return queueUp;
    }

    public void setQueueUp(boolean queueUp) {
        this.queueUp = queueUp;
    }

    public void setRollbackMsgIds(List<Long> rollbackMsgIds) {
        this.rollbackMsgIds = rollbackMsgIds;
    }

    public void setTalkMsgs(List<TalkMsgTO> talkMsgs) {
        this.talkMsgs = talkMsgs;
    }

    public void setTalkingId(int talkingId) {
        this.talkingId = talkingId;
    }

    public void setWaitNumber(int waitNumber) {
        this.waitNumber = waitNumber;
    }

    public void setWaiterAvatar(String waiterAvatar) {
        this.waiterAvatar = waiterAvatar;
    }

    public void setWaiterNickName(String waiterNickName) {
        this.waiterNickName = waiterNickName;
    }
}
