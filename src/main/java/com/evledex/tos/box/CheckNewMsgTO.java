/*
 * Wraps one flag, parsed by Gson from "hasNewMsg", telling whether there are new messages. It is
 * false when the key is missing.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class CheckNewMsgTO {

    @SerializedName("hasNewMsg")
    public boolean hasNewMsg;

    public boolean hasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}
