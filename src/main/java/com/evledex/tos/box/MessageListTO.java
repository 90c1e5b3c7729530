/*
 * Wraps the msgList array of a message response; the field is null when the key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListTO {
    @SerializedName("msgList")
    public List<MessageItemTO> msgList;
}
