/*
 * Two-way protobuf conversion: toProto builds a Message from this object, and fromProto fills this
 * object from a given message.
 */
package io.fennemex.oversea.customer.data;

import com.google.protobuf.Message;

/**
 * 可与 protobuf 消息互转的对象
 */
public interface Proto {
    Message toProto();

    void fromProto(Object proto);
}
