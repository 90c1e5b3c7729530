/*
 * Holds three integer flags and reads each one as true only when it equals 1.
 */
package io.fennemex.oversea.customer.data;

public class CheckNewMsgTO {

    private int leaveMsg;
    private int orderHaveNewMsg;
    private int waiterHaveNewMsg;

    public int getLeaveMsg() {
        return leaveMsg;
    }

    public int getOrderHaveNewMsg() {
        return orderHaveNewMsg;
    }

    public int getWaiterHaveNewMsg() {
        return waiterHaveNewMsg;
    }

    public boolean hasLeaveMsg() {
        return leaveMsg == 1;
    }

    /**
     * True if any of the three flags is 1. For example, leaveMsg 0, orderHaveNewMsg 1 and
     * waiterHaveNewMsg 0 give true here, while hasLeaveMsg gives false. Any value other than 1,
     * such as 2, counts as no new message.
     */
    public boolean hasNewMsg() {
        return waiterHaveNewMsg == 1 || orderHaveNewMsg == 1 || leaveMsg == 1;
    }

    public boolean hasNewOrderMsg() {
        return orderHaveNewMsg == 1;
    }

    public boolean hasWaiterHaveNewMsg() {
        return waiterHaveNewMsg == 1;
    }

    public void setLeaveMsg(int leaveMsg) {
        this.leaveMsg = leaveMsg;
    }

    public void setOrderHaveNewMsg(int orderHaveNewMsg) {
        this.orderHaveNewMsg = orderHaveNewMsg;
    }

    public void setWaiterHaveNewMsg(int waiterHaveNewMsg) {
        this.waiterHaveNewMsg = waiterHaveNewMsg;
    }
}
