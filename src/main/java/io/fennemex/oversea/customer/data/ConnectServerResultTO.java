/*
 * Holds the reply to connecting to the chat server: the talk id, queue state with a wait number,
 * the assigned waiter's avatar and nickname, a work-order type id and a forbid flag. Until they
 * are set, the ints read 0, the booleans false and the strings null.
 */
package io.fennemex.oversea.customer.data;

public class ConnectServerResultTO {

    private int talkId;
    private int waitNumber;
    private String waiterAvatar;
    private String waiterNickName;
    private int workOrderTypeId;
    private boolean queueUp;
    /**
     * The field is named isForbid, but its accessors are isForbid() and setForbid(), so
     * JavaBean-style introspection sees the property as forbid.
     */
    private boolean isForbid;

    public int getTalkId() {
        return talkId;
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

    public int getWorkOrderTypeId() {
        return workOrderTypeId;
    }

    public boolean isForbid() {
        return isForbid;
    }

    public boolean isQueueUp() {
        return queueUp;
    }

    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public void setQueueUp(boolean queueUp) {
        this.queueUp = queueUp;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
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

    public void setWorkOrderTypeId(int workOrderTypeId) {
        this.workOrderTypeId = workOrderTypeId;
    }
}
