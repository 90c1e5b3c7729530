package io.fennemex.oversea.customer.data;

/**
 * 长连接上收发的一个包
 */
public abstract class BaseChatPacket implements Proto {
}
