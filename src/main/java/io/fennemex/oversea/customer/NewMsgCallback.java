package io.fennemex.oversea.customer;

/**
 * 有无客服或工单新消息，用于游戏里的红点
 */
public interface NewMsgCallback {
    void newMsg(boolean hasNew);
}
